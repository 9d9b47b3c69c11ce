/*
 * Runs one of two interstitial actions on the UI thread, chosen by type. 0 tells the publisher's
 * listener the ad closed. Any other value publishes an impression with no impression data.
 */
package com.unity3d.mediation;

public final class InterstitialClosedRunnable implements Runnable {
    public final int type;
    public final InterstitialShowListener owner;
    public InterstitialClosedRunnable(InterstitialShowListener listener, int i) {
        this.type = i;
        this.owner = listener;
    }
    @Override
    public final void run() {
        switch (this.type) {
        case 0: {
            InterstitialShowListener listener = this.owner;
            listener.showListener.onInterstitialClosed(listener.interstitialAd);
            break;
        }
        default:
            ImpressionEventPublisher.publishImpression(this.owner.requestId, null);
        }
    }
}
