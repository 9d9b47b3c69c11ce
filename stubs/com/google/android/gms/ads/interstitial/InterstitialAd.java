// Stand-in for Google Mobile Ads' InterstitialAd: load, and show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load: on the main thread, a placeholder ad for the unit id, or no fill (see MobileAds.setNoFill). */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.isNoFill(context)) callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            else callback.onAdLoaded(new InterstitialAd(adUnitId));
        });
    }

    /** show: no full-screen callback is registered by the app; the show is logged (tag "Ads"). */
    public void show(Activity activity) {
        // Unlike the SDK, nothing is displayed here, and this stub has no full-screen callback
        // setter.
        Log.i("Ads", "Interstitial shown: " + adUnitId);
    }
}
