/*
 * Requests an ad unit's waterfall configuration from the instantiation service and checks it
 * against the ad that asked for it. fetchConfiguration calls requestConfiguration, which sends the
 * ad's mediation name, unit id, package, adapter list, privacy data and a stored PII-scrub flag to
 * requestWaterfall. fetchConfiguration then checks that an ad unit came back and that its format
 * matches the ad's event kind. Tracking calls are skipped when no tracker was supplied. Every
 * exception raised on the way leaves as a LoadErrorException, so callers need to catch only that
 * type.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.AdapterInfo;
import com.unity3d.mediation.instantiationservice.InstantiationApi;
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.AdEventTracker;
import com.unity3d.mediation.tracking.DefaultAdEventTracker;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fetches and validates the ad unit configuration of a {@link BaseAd}.
 */
public final class ConfigurationFetcher implements SessionProvider {

    public final InstantiationApi instantiationService;

    public final AdEventTracker trackingService;

    public ConfigurationFetcher(InstantiationServiceClient instantiationService, DefaultAdEventTracker trackingService) {
        this.instantiationService = instantiationService;
        this.trackingService = trackingService;
    }

    /**
     * Performs a requestAdUnitConfiguration on the provided {@link BaseAd} instance.
     *
     * @param ad The BaseAd instance.
     * @throws LoadErrorException If an error is encountered during load
     */
    @Override
    public final Sdk.ConfigurationResponse fetchConfiguration(BaseAd ad, String requestId, ArrayList<AdapterInfo> adapterInfos, String auctionId) throws LoadErrorException {
        try {
            Sdk.ConfigurationResponse config = requestConfiguration(ad, adapterInfos, requestId, auctionId);

            Logger.finer(config.toString());

            Sdk.ConfigurationResponse.AdUnit adConfig = config.getAdUnit();

            // A configuration without an ad unit is rejected. The resulting AdUnitException
            // becomes a NETWORK_ERROR in the catch below.
            if (null == adConfig) {
                throw new AdUnitException("Requested Ad Unit was not found.");
            }

            Enums.AdUnitFormat adUnitFormat = adConfig.getAdUnitFormat();

            // Maps the ad event's ordinal to the format the response must have: 1 to REWARDED, 2
            // to INTERSTITIAL, 3 to BANNER. Any other ordinal leaves UNRECOGNIZED. For example, an
            // ad whose event has ordinal 2 passes only if the server returned INTERSTITIAL.
            Enums.AdUnitFormat expectedAdUnitFormat = Enums.AdUnitFormat.UNRECOGNIZED;
            switch (ad.buildAdEvent().ordinal()) {
                case 1:
                    expectedAdUnitFormat = Enums.AdUnitFormat.REWARDED;
                    break;

                case 2:
                    expectedAdUnitFormat = Enums.AdUnitFormat.INTERSTITIAL;
                    break;

                case 3:
                    expectedAdUnitFormat = Enums.AdUnitFormat.BANNER;
                    break;
            }

            if (!(adUnitFormat.equals(expectedAdUnitFormat))) {
                throw new AdUnitException("Requested Ad Unit has incorrect format.");
            }

            if (trackingService != null) {
                trackingService.sendAdapterInitStarted(ad.getMediationName(), ad.getAdUnitId(), requestId, auctionId);
            }



            return config;

        } catch (AdUnitException exception) {
            // Connectivity failures, a missing ad unit and a format mismatch all arrive here as
            // AdUnitException. All three are therefore reported as NETWORK_ERROR, with the inner
            // exception's text appended.
            throw new LoadErrorException(LoadError.NETWORK_ERROR, "Exception raised while retrieving the Ad Unit Configuration: " + exception);

        } catch (Exception exception) {
            // Any other exception raised in the try, including unchecked ones from
            // requestConfiguration, becomes UNKNOWN.
            throw new LoadErrorException(LoadError.UNKNOWN, "Unknown error occurred while making load request in ad unit: " + exception);
        }
    }

    /**
     * Only IOException is translated here, and the cause is kept. Other exceptions pass through
     * unchanged to fetchConfiguration.
     */
    public final Sdk.ConfigurationResponse requestConfiguration(BaseAd ad, ArrayList<AdapterInfo> adapterInfos, String requestId, String auctionId) throws AdUnitException {
        try {
            if (trackingService != null) {
                trackingService.sendRewardGranted(ad.getMediationName(), ad.getAdUnitId(), requestId, auctionId);
            }
            // The scrub flag is read from the app's private shared preferences (mode 0). It
            // defaults to false when it was never stored.
            return instantiationService.requestWaterfall(ad.getMediationName(),
                    ad.getAdUnitId(),
                    ad.packageName,
                    adapterInfos,
                    DataPrivacy.getPrivacyData(ad.activity),
                    ad.activity.getSharedPreferences("unity_mediation_data+privacy", 0).getBoolean("scrub_pii", false),
                    auctionId
            );

        } catch (IOException exception) {
            if (trackingService != null) {
                trackingService.sendMediationStart(ad.getMediationName(), ad.getAdUnitId(), requestId, auctionId);
            }
            throw new AdUnitException("Failed to fetch Ad Unit due to connectivity issues: "
                    + exception.getMessage(), exception);

        }
    }
}
