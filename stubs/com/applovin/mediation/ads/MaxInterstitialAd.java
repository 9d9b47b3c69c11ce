// Stand-in for AppLovin MAX's MaxInterstitialAd: ready once a load fills; a show is logged (tag "AppLovinSdk") and uses the ad up.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /**
     * Unlike MAX, no listener is told of the load; readiness shows only through isReady.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> ready = !AppLovinSdk.isNoFill(activity));
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        Log.i("AppLovinSdk", "MAX interstitial shown: " + adUnitId);
    }
}
