/*
 * Receives the outcome of one interstitial load and records it in its waterfall slot. Failures go
 * to the slot's reportFailure.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.waterfallservice.AdLoadRequest;

public final class InterstitialLoadCallback implements IMediationInterstitialLoadListener {
    public final AdLoadRequest waterfallSlot;
    public final IMediationInterstitialAd interstitialAd;
    public InterstitialLoadCallback(AdLoadRequest request, IMediationInterstitialAd interstitialAd) {
        this.waterfallSlot = request;
        this.interstitialAd = interstitialAd;
    }
    @Override
    public final void onFailed(AdapterLoadError loadError, String message) {
        this.waterfallSlot.reportFailure(loadError, message);
    }
    @Override
    public final void onLoaded() {
        AdLoadRequest request = this.waterfallSlot;
        IMediationInterstitialAd ad = this.interstitialAd;
        // The slot's fields are written before the latch counts down. Because of that, a thread
        // released from waiting on the latch sees the loaded flag and the ad.
        request.loaded = true;
        request.mediationAd = ad;
        request.loadLatch.countDown();
    }
}
