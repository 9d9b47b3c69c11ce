/*
 * Receives the outcome of one rewarded ad load and records it in its waterfall slot. Failures go
 * to the slot's reportFailure.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.waterfallservice.AdLoadRequest;

public final class RewardedLoadCallback implements IMediationRewardedLoadListener {
    public final AdLoadRequest waterfallSlot;
    public final IMediationRewardedAd rewardedAd;
    public RewardedLoadCallback(AdLoadRequest request, IMediationRewardedAd rewardedAd2) {
        this.waterfallSlot = request;
        this.rewardedAd = rewardedAd2;
    }
    @Override
    public final void onFailed(AdapterLoadError loadError, String message) {
        this.waterfallSlot.reportFailure(loadError, message);
    }
    @Override
    public final void onLoaded() {
        AdLoadRequest request = this.waterfallSlot;
        IMediationRewardedAd rewardedAd2 = this.rewardedAd;
        // The slot's fields are written before the latch counts down. Because of that, a thread
        // released from waiting on the latch sees the loaded flag and the ad.
        request.loaded = true;
        request.mediationAd = rewardedAd2;
        request.loadLatch.countDown();
    }
}
