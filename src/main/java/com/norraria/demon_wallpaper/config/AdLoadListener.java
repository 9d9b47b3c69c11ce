/*
 * Receives the outcome of an app open ad load started by MyApplication.AdHolder. Success stores
 * the ad with its load time, and both outcomes clear isLoading so that a later loadAd can request
 * again.
 */
package com.norraria.demon_wallpaper.config;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {

    private final MyApplication.AdHolder holder;

    public AdLoadListener(MyApplication.AdHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        holder.ad = ad;
        holder.isLoading = false;
        // Epoch milliseconds; isAdAvailable compares against this value to expire the ad after
        // four hours.
        holder.loadTime = (new Date()).getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        holder.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
