/*
 * Relays an interstitial ad's show-time events from the network adapter to the publisher's
 * listener and to tracking. Each callback posts its publisher-facing part to the activity's UI
 * thread through a small runnable, then reports the event on the calling thread. Tracking
 * therefore does not wait for the UI. Close and failure also mark the ad unit UNLOADED. The stored
 * identifiers are the ones each tracking call repeats.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.tracking.AdEventTracker;
import com.unity3d.mediation.tracking.EventReporter;
import com.unity3d.mediation.tracking.TrackingIds;
import com.unity3d.mediation.tracking.v2.proto.AdUnitType;

import java.util.Date;
import java.util.UUID;

public final class InterstitialShowListener implements IMediationInterstitialShowListener {
    public final InterstitialAd interstitialAd;
    public final IInterstitialAdShowListener showListener;
    public final AdEventTracker trackingService;
    public final EventReporter trackingDataService;
    public final String adUnitId;
    public final AdNetwork adNetwork;
    public final String requestId;
    public final String placementId;
    public final Activity activity;
    /**
     * Shared across impressions. onImpression writes a new id and timestamp into it before the
     * runnable builds the published data.
     */
    public final ImpressionData.Builder impressionBuilder;
    /**
     * Decides whether impressions are published with built data or with null.
     */
    public final boolean hasImpressionData;
    public final TrackingIds bidInfo;
    public final String sessionId;
    public final Enums.UsageType usageType;
    public final String networkPlacementId;

    public InterstitialShowListener(InterstitialAd interstitialAd, IInterstitialAdShowListener showListener, AdEventTracker trackingService, EventReporter trackingDataService, String adUnitId, AdNetwork adNetwork, String requestId, String placementId, ImpressionData.Builder impressionBuilder, TrackingIds trackingIds, boolean hasImpressionData, String sessionId, Enums.UsageType usageType, String networkPlacementId, Activity activity) {
        this.interstitialAd = interstitialAd;
        this.showListener = showListener;
        this.trackingService = trackingService;
        this.trackingDataService = trackingDataService;
        this.adUnitId = adUnitId;
        this.adNetwork = adNetwork;
        this.requestId = requestId;
        this.placementId = placementId;
        this.activity = activity;
        this.impressionBuilder = impressionBuilder;
        this.hasImpressionData = hasImpressionData;
        this.bidInfo = trackingIds;
        this.sessionId = sessionId;
        this.usageType = usageType;
        this.networkPlacementId = networkPlacementId;
    }
    @Override
    public final void onClicked() {
        this.activity.runOnUiThread(new InterstitialEventRunnable(this, 0));
        this.trackingService.sendAdClicked(this.adUnitId, this.adNetwork, this.bidInfo, this.placementId, this.requestId, this.sessionId, this.usageType, this.networkPlacementId);
    }
    @Override
    public final void onClosed() {
        // The ad unit is marked UNLOADED before the close callback is queued, so the publisher's
        // listener finds the ad already unloaded.
        this.interstitialAd.adUnit.setState(AdState.UNLOADED);
        this.activity.runOnUiThread(new InterstitialClosedRunnable(this, 0));
        this.trackingService.sendAdClosed(this.adUnitId, this.adNetwork, this.bidInfo, this.placementId, this.requestId, this.sessionId, this.usageType, this.networkPlacementId);
    }
    @Override // com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener
    public final void onFailed(ShowError showError, String message) {
        // Failure also unloads the ad unit. Unlike the other events, it is reported through the
        // event reporter, using the instance id from the tracking ids.
        this.interstitialAd.adUnit.setState(AdState.UNLOADED);
        this.activity.runOnUiThread(new FailureCallbackRunnable(this, showError, message, 5));
        this.trackingDataService.sendShowFailed(this.placementId, AdUnitType.AD_UNIT_FORMAT_INTERSTITIAL, this.requestId, this.bidInfo.getInstanceId(), this.adUnitId, this.adNetwork, this.usageType, showError);
    }
    @Override
    public final void onImpression() {
        Activity activity;
        Runnable runnable;
        // With impression data, the builder gets a fresh random UUID and the current epoch
        // milliseconds as a string, and type 2 publishes the built data. Without it,
        // InterstitialClosedRunnable type 1 publishes a null impression.
        if (this.hasImpressionData) {
            ImpressionData.Builder builder = this.impressionBuilder;
            builder.impressionId = UUID.randomUUID().toString();
            builder.timestamp = String.valueOf(new Date().getTime());
            activity = this.activity;
            runnable = new InterstitialEventRunnable(this, 2);
        } else {
            activity = this.activity;
            runnable = new InterstitialClosedRunnable(this, 1);
        }
        activity.runOnUiThread(runnable);
        this.trackingService.sendAdImpression(this.adUnitId, this.adNetwork, this.bidInfo, this.placementId, this.requestId, this.sessionId, this.usageType, this.networkPlacementId);
    }
    @Override
    public final void onShown() {
        // Type 1 tells the publisher's listener that the ad showed.
        this.activity.runOnUiThread(new InterstitialEventRunnable(this, 1));
        this.trackingService.sendAdShowRequested(this.adUnitId, this.adNetwork, this.bidInfo, this.placementId, this.requestId, this.sessionId, this.usageType, this.networkPlacementId);
    }
}
