package com.norraria.demon_wallpaper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob listener for CategoryActivity. Only a load failure acts; every other callback is empty.
 */
public final class CategoryAdListener extends AdListener {

    public final CategoryActivity activity;

    public CategoryAdListener(CategoryActivity activity) {
        this.activity = activity;

    }
    @Override
    public final void onAdClicked() {
        // Called when the user clicks on an ad.
    }
    @Override
    public final void onAdClosed() {
        // Called when the ad is closed.
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Runs on every failed load, so each failure sets up AppLovin ads again.
        this.activity.setupAppLovinAds();
    }
    @Override
    public final void onAdImpression() {
        // Called when an impression is recorded for an ad.
    }
    @Override
    public final void onAdLoaded() {
        // Called when an ad is received in response to an ad request
    }
    @Override
    public final void onAdOpened() {
        // Called when an ad opens an overlay that covers the screen.
    }
}
