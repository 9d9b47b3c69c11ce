/*
 * Runs a rewarded ad action on the UI thread, chosen by type. 0 publishes an impression built from
 * the session's impression builder. Any other value tells the publisher's listener the ad closed.
 */
package com.unity3d.mediation;

public final class RewardedEventRunnable implements Runnable {
    public final int type;
    public final RewardedAdSession source;
    public RewardedEventRunnable(RewardedAdSession session, int i) {
        this.type = i;
        this.source = session;
    }
    @Override
    public final void run() {
        switch (this.type) {
        case 0: {
            RewardedAdSession session = this.source;
            ImpressionEventPublisher.publishImpression(session.requestId, session.impressionBuilder.build());
            break;
        }
        default: {
            RewardedAdSession session = this.source;
            session.showListener.onRewardedClosed(session.rewardedAd);
        }
        }
    }
}
