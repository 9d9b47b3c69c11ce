/*
 * Delivers an interstitial event on the UI thread, chosen by type. 0 reports a click, 1 reports
 * the ad showing, and any other value publishes an impression built from the owner's builder.
 */
package com.unity3d.mediation;

public final class InterstitialEventRunnable implements Runnable {
    public final int type;
    public final InterstitialShowListener owner;
    public InterstitialEventRunnable(InterstitialShowListener listener, int i) {
        this.type = i;
        this.owner = listener;
    }
    @Override
    public final void run() {
        switch (this.type) {
        case 0: {
            InterstitialShowListener listener = this.owner;
            listener.showListener.onInterstitialClicked(listener.interstitialAd);
            break;
        }
        case 1: {
            InterstitialShowListener listener = this.owner;
            listener.showListener.onInterstitialShowed(listener.interstitialAd);
            break;
        }
        default: {
            InterstitialShowListener listener = this.owner;
            // The builder is read when the runnable runs, so it carries the id and timestamp that
            // onImpression wrote before posting.
            ImpressionEventPublisher.publishImpression(listener.requestId, listener.impressionBuilder.build());
        }
        }
    }
}
