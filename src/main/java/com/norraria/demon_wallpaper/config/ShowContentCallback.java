/*
 * Follows one full-screen showing of the ad held in MyApplication.AdHolder. Whether the ad is
 * dismissed or fails to show, it drops the used ad, clears isShowing and loads the next ad on the
 * activity it was shown from; a successful show is only logged.
 */
package com.norraria.demon_wallpaper.config;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ShowContentCallback extends FullScreenContentCallback {

    private final MyApplication.AdHolder adHolder;
    private final MyApplication.ShowCallback showCallback;
    private final Activity activity;

    public ShowContentCallback(MyApplication.AdHolder adHolder, EmptyShowCallback showCallback, Activity activity) {
        super();
        this.adHolder = adHolder;
        this.showCallback = showCallback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adHolder.ad = null;
        adHolder.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

        showCallback.getClass();

        // With ad already null, isAdAvailable is false, so loadAd requests a new ad unless one is
        // still loading.
        adHolder.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        adHolder.ad = null;
        adHolder.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

        showCallback.getClass();

        adHolder.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
