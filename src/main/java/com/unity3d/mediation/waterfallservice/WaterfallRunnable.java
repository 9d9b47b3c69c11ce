/*
 * Runs a waterfall over a group of line items in list order, one at a time. For each item, it asks
 * the adapter factory for a listener by network, starts a load with a new AdLoadRequest and blocks
 * on its latch. The first item that loads is handed to the request context and ends the loop.
 * Timeouts, failed loads, missing adapters and exceptions are reported as line-item failures, and
 * the loop moves on. If nothing fills, it tracks a no-fill, reports diagnostics, sets the ad state
 * to UNLOADED and posts a failure callback on the activity's UI thread.
 */
package com.unity3d.mediation.waterfallservice;

import android.app.Activity;
import android.os.SystemClock;

import com.unity3d.mediation.AdLoadTaskHolder;
import com.unity3d.mediation.AdRequestContext;
import com.unity3d.mediation.AdState;
import com.unity3d.mediation.FailureCallbackRunnable;
import com.unity3d.mediation.ad.AdLoadDispatcher;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.logger.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class WaterfallRunnable implements Runnable {

    public final WaterfallService waterfall;
    public final WaterfallRequestContext requestContext;
    public final WaterfallAdapterFactory adapterFactory;
    public final LineItemGroup lineItemGroup;
    public final String waterfallId;
    public final String placementId;
    public final String auctionId;
    /**
     * Fixed at 30000 ms per line item, so the worst case grows with the item count: three items
     * that all time out block for 90 seconds.
     */
    public final long timeoutMs;

    public WaterfallRunnable(
          WaterfallService waterfall,
          AdRequestContext requestContext,
          WaterfallAdapterFactory adapterFactory,
          LineItemGroup lineItemGroup,
          String waterfallId,
          String placementId,
          String auctionId
    ) {
        this.waterfall = waterfall;
        this.requestContext = requestContext;
        this.adapterFactory = adapterFactory;
        this.lineItemGroup = lineItemGroup;
        this.waterfallId = waterfallId;
        this.placementId = placementId;
        this.auctionId = auctionId;
        timeoutMs = 30000L;
    }

    @Override
    public void run() {
        waterfallRun(
              waterfall,
              requestContext,
              adapterFactory,
              lineItemGroup,
              waterfallId,
              placementId,
              auctionId,
              timeoutMs
        );
    }

    private void waterfallRun(final WaterfallService waterfall,
                              final WaterfallRequestContext requestContext,
                              final WaterfallAdapterFactory adapterFactory,
                              final LineItemGroup lineItemGroup,
                              final String waterfallId,
                              final String placementId,
                              final String auctionId,
                              final long timeoutMs) {
        boolean timedOut;
        // Stays false until a line item loads. It decides both the early break and the no-fill
        // path after the loop.
        boolean success = false;

        final List<LineItem> lineItems = lineItemGroup.lineItems;
        final int numLineItems = lineItems.size();
        waterfall.tracker.sendAdapterLoadStarted(placementId, auctionId, waterfallId, lineItemGroup.id, numLineItems);

        // With an empty group the loop never runs and control goes straight to the no-fill path.
        for (int i = 0; i < numLineItems; i++) {
            final LineItem lineItem = lineItems.get(i);
            WaterfallListener listener;
            try {
                // elapsedRealtime is monotonic, so the start time stays valid even if the wall
                // clock changes.
                long startTime = SystemClock.elapsedRealtime();
                // The constructor only accepts an AdRequestContext, so this cast holds.
                AdRequestContext adRequestContext = (AdRequestContext) requestContext;
                adRequestContext.services.adEventTracker.trackLineItemLoadStarted(lineItem.id, lineItem.network,
                        adRequestContext.trackingIds, adRequestContext.ad.adUnitType.getValue(),
                        adRequestContext.ad.getAdUnitId(), adRequestContext.requestId, lineItem.usageType,
                        adRequestContext.services.installationInfo.getInstallationId());

                try {
                    // An IllegalArgumentException from the factory is handled the same as a null
                    // adapter.
                    listener = adapterFactory.getAdapter(lineItem.network);
                } catch (IllegalArgumentException ex) {
                    Logger.fine("IWaterfallAdapterFactory.getAdapter(" + lineItem.network.name() + ") failed with exception " + ex.getMessage());
                    listener = null;
                }

                if (listener != null) {
                    // Each line item gets its own request and latch, so a late completion from an
                    // earlier adapter cannot release this wait.
                    final AdLoadRequest request = new AdLoadRequest(waterfall, timeoutMs, placementId, auctionId, lineItem, waterfallId, startTime);
                    listener.onResult(request, lineItem.parameters);

                    try {
                        // await returns false when the timeout passes before the latch is counted
                        // down.
                        timedOut = !request.loadLatch.await(request.timeoutMs, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ex) {
                        Logger.severe("Waterfall service thread was interrupted: ", ex);
                        Thread.currentThread().interrupt();
                        // The interrupt is treated as a timeout. Because the flag is set again,
                        // each later await throws at once, so every remaining line item also fails
                        // quickly.
                        timedOut = true;
                    }
                    if (!timedOut) {
                        if (request.loaded) {
                            ((AdRequestContext) requestContext).onLineItemLoaded(request.mediationAd, lineItem.id, lineItem.network, lineItem, lineItem.usageType);
                            success = true;
                        } else {
                            Logger.info("Line item: " + lineItem.network.name() + " with values " + lineItem.parameters.toString() + " failed to load.");
                            ((AdRequestContext) requestContext).onLineItemFailed(lineItem.id, lineItem.network, lineItem.usageType);
                        }
                    } else {
                        ((AdRequestContext) requestContext).onLineItemFailed(lineItem.id, lineItem.network, lineItem.usageType);
                        // No thread is waiting any more, so this countDown only completes the
                        // request and sends a WATERFALL_LOAD_TIMEOUT failure event.
                        request.reportFailure(AdapterLoadError.WATERFALL_LOAD_TIMEOUT, "Line item: " + lineItem.network.name() + " with values " + lineItem.parameters.toString() + " failed to load because of timeout.");
                    }
                } else {
                    // The request start time is still passed, so the failure event covers the time
                    // spent on this item.
                    waterfall.tracker.sendAdapterLoadFailed(placementId, auctionId, lineItem.id, waterfallId, lineItem.network, AdapterLoadError.ADAPTER_NOT_FOUND, "No valid adapter for " + lineItem.network.name() + " was found!", startTime);
                    Logger.severe("No valid adapter for " + lineItem.network.name() + " was found!");
                    ((AdRequestContext) requestContext).onLineItemFailed(lineItem.id, lineItem.network, lineItem.usageType);
                }
            } catch (Exception e) {
                ((AdRequestContext) requestContext).onLineItemFailed(lineItem.id, lineItem.network, lineItem.usageType);
                // Any exception from tracking or the adapter counts as a failure of this line item
                // only, and the loop goes on to the next item.
                Logger.severe(e);
            }

            if (success) {
                // i + 1 is the 1-based position of the item that filled; the second item in the
                // list gives 2.
                waterfall.tracker.sendBannerSizeChanged(placementId, auctionId, waterfallId, lineItemGroup.id, numLineItems, i + 1);
                break;
            }
        }

        if (!success) {
            // No line item filled: report it and notify the load listener on the UI thread
            LoadError loadError = LoadError.NO_FILL;
            AdRequestContext adRequestContext = (AdRequestContext) requestContext;
            adRequestContext.services.adEventTracker.trackWaterfallNoFill(adRequestContext.trackingIds,
                    adRequestContext.ad.adUnitType.getValue(), adRequestContext.ad.getAdUnitId(),
                    adRequestContext.requestId, adRequestContext.services.installationInfo.getInstallationId());
            adRequestContext.services.diagnostics.reportLoadFailure(adRequestContext.ad.adUnitType.getValue(),
                    adRequestContext.ad.getAdUnitName(), adRequestContext.ad.getAdUnitId(),
                    adRequestContext.trackingIds.getLoadId(), loadError, adRequestContext.requestDetails);
            AdLoadTaskHolder loadTask = (AdLoadTaskHolder) adRequestContext.loadCallback;
            // Set before the callback is posted, so the state already reads UNLOADED when the
            // callback runs on the UI thread.
            loadTask.adController.adState.set(AdState.UNLOADED);
            Activity activity = loadTask.adController.activity;
            AdLoadDispatcher loadDispatcher = loadTask.loadDispatcher;
            // runOnUiThread runs the callback at once when already on the UI thread, and otherwise
            // queues it.
            activity.runOnUiThread(new FailureCallbackRunnable(loadDispatcher, loadError, "No line item filled!", 4));
        }
    }
}
