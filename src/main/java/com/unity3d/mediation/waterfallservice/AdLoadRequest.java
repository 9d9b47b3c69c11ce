/*
 * Carries one line item's load attempt between the waterfall thread and an adapter. The runnable
 * creates it, passes it to the adapter's listener and waits on loadLatch for up to timeoutMs. Once
 * the latch opens, it reads loaded and mediationAd.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;

import java.util.concurrent.CountDownLatch;

public final class AdLoadRequest {

    public final WaterfallService waterfall;
    public IMediationAd mediationAd;                   // The result
    public final CountDownLatch loadLatch;             // Synchronization for finished signaling
    public boolean loaded;                             // Flag for failure/success
    public long timeoutMs;                             // Load timeout in milliseconds

    public final String placementId;
    public final String adUnitId;
    public final LineItem lineItem;
    public final String auctionId;
    public final long startTimeMs;

    public AdLoadRequest(WaterfallService waterfall, long timeoutMs, String placementId, String adUnitId, LineItem lineItem, String auctionId, long startTimeMs) {
        this.waterfall = waterfall;
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.lineItem = lineItem;
        this.auctionId = auctionId;
        this.startTimeMs = startTimeMs;
        // A count of 1 means one countDown releases the waiter; later calls have no effect.
        loadLatch = new CountDownLatch(1);
        this.timeoutMs = timeoutMs;
        loaded = false;
    }

    /**
     * Counts down without setting loaded, so a waiter released this way treats the attempt as
     * failed. The failure event is sent after the waiter is released.
     */
    public void reportFailure(AdapterLoadError adapterError, String errorMessage) {
        Logger.info(adapterError + ": " + errorMessage);
        loadLatch.countDown();
        waterfall.tracker.sendAdapterLoadFailed(placementId, adUnitId, lineItem.id, auctionId, lineItem.network, adapterError, errorMessage, startTimeMs);
    }
}
