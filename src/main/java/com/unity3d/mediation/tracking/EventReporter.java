/*
 * Contract for reporting SDK diagnostic events. It has setters for tracking on or off and for the
 * installation id. The send methods cover initialization and configuration loading, session start,
 * adapter initialization and loading, header bidding tokens, load, show and click results, banner
 * size changes, adapter readiness and retry attempts. Durations are passed as long values, and
 * failures pass a typed error beside a message string where one exists.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.v2.proto.AdUnitType;

import java.util.HashMap;
import java.util.Map;

public interface EventReporter {
  void setTrackingEnabled(boolean enabled);

  void setInstallationId(String installationId);

  void sendInitializationStarted(String medConfigurationId);

  void sendConfigurationLoaded(String medConfigurationId, String sessionId);

  /**
   * The last two arguments are ints, not strings like the preceding ids.
   */
  void sendBannerSizeChanged(String requestId, String placementId, String sessionId, String gameId, int aShort, int aShort2);

  /**
   * Takes adapter details as a String-to-String Map, a long duration, a message and a typed
   * AdapterInitializationError.
   */
  void sendAdapterInitializationFailed(String requestId, AdNetwork network, Map<String, String> adapterVersion, long durationMillis, String errorMessage, AdapterInitializationError aShort);

  void sendSessionStarted(String requestId, String sessionId);

  void sendLoadStarted(String requestId, AdUnitType adUnitType, String sessionId);

  /**
   * Success counterpart of the failure method above, with the same leading arguments but no error
   * message or error type.
   */
  void sendAdapterInitializationSucceeded(String requestId, AdNetwork adNetwork, Map<String, String> adProvider, long adapterVersion);

  /**
   * Requires a HashMap rather than any Map, so callers must pass a HashMap or a subclass of it.
   */
  void sendTokenGenerated(String requestId, AdNetwork adnetwork, HashMap<String, String> headerTokenParams, Enums.UsageType set);

  void sendAdapterLoadStarted(String requestId, String placementId, String sessionId, String gameId, int instanceId);

  /**
   * Carries both a typed AdapterLoadError and a free-text error string, plus a long duration last.
   */
  void sendAdapterLoadFailed(String requestId, String placementId, String sessionId, String gameId, AdNetwork network, AdapterLoadError aShort, String errorString, long durationress);

  /**
   * Pairs a typed HeaderBiddingTokenError with a message string and a long time value.
   */
  void sendHeaderBiddingTokenFailed(String benchmarkid, String paddingTokenStatus, AdNetwork paddingAdNetwork, HeaderBiddingTokenError paddingTokenError, String errorMessage, long loadTime);

  /**
   * Combines an AdUnitType, an AdNetwork, an Enums.UsageType and a long timeout-like value after
   * the string ids.
   */
  void sendLoadSucceeded(String requestId, AdUnitType adUnitType, String sessionId, String gameId, AdNetwork adnetwork, String hb, Enums.UsageType usageType, long requestTimeout);

  /**
   * Failure counterpart of the load success method, taking a typed LoadError and a long last.
   */
  void sendLoadFailed(String requestId, AdUnitType adUnitType, String sessionId, String placementId, LoadError meaningfulError, long adId);

  void sendShowRequested(String requestId, String placementId, String s2sToken, AdNetwork adId, String s2s, String instanceId);

  void sendShowStarted(String requestId, AdUnitType adUnitType, String meaningfulError);

  /**
   * Takes an AdNetwork and Enums.UsageType like the load success method, ending in a long.
   */
  void sendShowFinished(String requestId, AdUnitType adUnitType, String placementId, String sessionId, AdNetwork sessionId2, Enums.UsageType placementResumed, long initialized);

  /**
   * Ends with a typed ShowError, after an AdNetwork and an Enums.UsageType.
   */
  void sendShowFailed(String showId, AdUnitType meaningfulError, String meaningfulError2, String sessionId, String adId, AdNetwork placementId2, Enums.UsageType downloaded, ShowError loadEnded);

  void sendClickRecorded(String reward, String durationMillis, AdNetwork id, long mUnity3dId);

  void sendAdapterReady(String loadEnded, String sessionId, String sessionId2, int adId);

  /**
   * The only method that ends with an int after five string arguments.
   */
  void sendRetryAttempt(String requestId, String mAdUnitShowRequest, String placementId, String sessionId2, String adId, int mediationSession);
}
