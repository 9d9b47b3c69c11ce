/*
 * Runs a rewarded ad action on the UI thread, chosen by type. 0 publishes an impression with no
 * impression data, 1 reports a click, and any other value reports the ad showing. These type
 * numbers differ from the interstitial runnables.
 */
package com.unity3d.mediation;

public final class RewardedCallbackRunnable implements Runnable {
    public final int type;
    public final RewardedAdSession source;
    public RewardedCallbackRunnable(RewardedAdSession session, int i) {
        this.type = i;
        this.source = session;
    }
    @Override
    public final void run() {
        switch (this.type) {
        case 0:
            ImpressionEventPublisher.publishImpression(this.source.requestId, null);
            break;
        case 1: {
            RewardedAdSession session = this.source;
            session.showListener.onRewardedClicked(session.rewardedAd);
            break;
        }
        default: {
            RewardedAdSession session = this.source;
            session.showListener.onRewardedShowed(session.rewardedAd);
        }
        }
    }
}
