/*
 * Holds the app's ad settings as mutable static strings shared by the whole process, so every
 * screen and test reads whatever value was assigned last. It also holds small Unity Mediation
 * helpers: they map a server network name onto the SDK's AdNetwork by constant name and look up
 * that network's adapter summary for version strings.
 */
package com.norraria.demon_wallpaper.config;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * The app's ad configuration, filled from the "Ads" and "Exit" arrays by SplashActivity,
 * AdsConfigResponseListener and the exit-promo readers, and read by every screen; and the static
 * helpers of the Unity Mediation files.
 */
public class AdConfig {
    /**
     * Values stay text even when numeric, e.g. intervalInterstitial "3" or statusApp "0"; a field
     * nobody has assigned is null.
     */
    public static String selectAdsInterstitial, selectAdsBanner, selectAdsNative, admobInterId, admobNativeId,
            admobBanner, statusApp, linkRedirect, intervalInterstitial, unityId, unityInter;
    public static String applovinNative, applovinBanner, applovinInter, applovinZone, onOffMoreApp, selectExit,
            promoteIcon, promoteTitle, promoteDescription, promoteImage, promoteLink, hpkAdmob1, hpkAdmob2, hpkAdmob3,
            hpkAdmob4, hpkAdmob5;

    /** The SDK's network for a server network name; IllegalArgumentException for an unknown one. */
    public static AdNetwork adNetworkOf(Enums.AdNetworkName name) {
        // Works only while both enums use the same constant names, since the lookup goes through
        // name() and valueOf.
        return AdNetwork.valueOf(name.name());
    }

    /** The adapter version of a network's adapter, "" when none is bundled. */
    public static String adapterVersionOf(Enums.AdNetworkName name) {
        // A network with no bundled adapter has no summary, which yields "" rather than an
        // exception.
        AdapterSummary info = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(adNetworkOf(name));
        return info == null ? "" : info.getAdapterSDKVersion();
    }

    /** The SDK version of a network's ad SDK, "" when none is bundled. */
    public static String sdkVersionOf(Enums.AdNetworkName name) {
        AdapterSummary info = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(adNetworkOf(name));
        return info == null ? "" : info.getAdNetworkSDKVersion();
    }

    /** The name a network is reported under. */
    public static String networkName(AdNetwork adNetwork) {
        return adNetwork.name();
    }

    /** Milliseconds since a SystemClock.elapsedRealtime() stamp. */
    public static long elapsedSince(long start) {
        // Uses the monotonic clock, so start must come from elapsedRealtime and never from now(),
        // which returns wall time.
        return SystemClock.elapsedRealtime() - start;
    }

    /** An event's timestamp: now, in epoch milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
