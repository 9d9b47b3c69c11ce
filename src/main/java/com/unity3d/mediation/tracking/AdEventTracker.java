/*
 * Contract for reporting ad lifecycle tracking events. It covers adapter initialization, ad
 * requests, waterfall, mediation and line item starts, loads, show requests, impressions, clicks,
 * failures, closes and granted rewards. It also covers session start and end and privacy updates.
 * Most ad-level methods share one argument shape built from strings, an AdNetwork, a TrackingIds
 * and an Enums.UsageType. The rest take only strings, apart from the line item and SDK event
 * methods.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

public interface AdEventTracker {
  void sendAdapterInitStarted(String sessionId, String gameId, String mediationGameId, String placementId);

  /**
   * Eight methods share this shape, with AdNetwork second, TrackingIds third and Enums.UsageType
   * seventh: sendAdRequested, sendAdLoaded, sendAdShowRequested, sendAdImpression,
   * sendAdShowFailed, sendAdClicked, sendAdFailed and sendAdClosed.
   */
  void sendAdRequested(String placementId, AdNetwork sessionId, TrackingIds ids, String sessionId2, String placementId2, String gameId, Enums.UsageType requestId, String sessionId3);

  void sendWaterfallStarted(String placementId2, String requestId, String adNetwork, String instanceId);

  void sendMediationStart(String sessionId, String gameId, String placementId, String adNetwork);

  /**
   * Takes the concrete ConfigurationTrackingInfo rather than any TrackingIds, so its ids always
   * come from a configuration response.
   */
  void sendLineItemStart(ConfigurationTrackingInfo trackingInfo, String sessionId, String placementId, String requestId, String instanceId);

  void sendPrivacyUpdated(String consentAccepted, String consentDeclined);

  void sendSessionStart(String sessionId, String consentDeclined);

  void sendAdLoaded(String placementId, AdNetwork adNetwork, TrackingIds configurationId, String sessionId, String configId, String id, Enums.UsageType errorAd, String s2sRequired);

  void sendAdShowRequested(String sessionId, AdNetwork token2, TrackingIds instanceId, String placementId, String adType, String err, Enums.UsageType requestId, String placementId2);

  void sendAdImpression(String sessionId, AdNetwork unityBanners2, TrackingIds instanceId, String unityBanners, String s2sToken, String gameId, Enums.UsageType shown, String instanceId2);

  void sendAdShowFailed(String placementId, AdNetwork adNetwork, TrackingIds ids, String sessionId, String gameId, String requestId, Enums.UsageType usageType, String instanceId);

  void sendAdapterError(String err, String tag, String adManagerVideo, String adUnitId);

  /**
   * TrackingIds comes first here, unlike the ad event methods where it is the third argument.
   */
  void sendSdkEvent(TrackingIds trackingIds2, String sessionId, String gameId, String unityBannersAdType, String unityBannersAdType2);

  void sendAdClicked(String sessionId, AdNetwork unity3dVideo, TrackingIds server, String placementId, String metadata, String s2sToken, Enums.UsageType adShown, String s2sRequired);

  void sendAdFailed(String placementId, AdNetwork unity3dBanner2, TrackingIds configurationId, String sessionId, String configId, String abVariantId, Enums.UsageType loadStart, String s2sRequired);

  void sendAdClosed(String placementId, AdNetwork unity3dBanner2, TrackingIds sessionId2, String sessionId3, String unity3dBanner, String pause, Enums.UsageType adLoaded, String unity3dVideo);

  void sendSessionEnd(String unity3d, String durationMillis);

  void sendRewardGranted(String loadRequest, String showRequested, String cannotRewardBeforeShow, String duration);
}
