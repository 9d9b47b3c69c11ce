/*
 * Tracks the full-screen lifecycle of an ad shown by AppOpenManager. A show sets the static
 * isShowingAd flag, and a dismissal drops the used ad, clears the flag and loads a replacement; a
 * failed show leaves the ad and the flag unchanged.
 */
package com.norraria.demon_wallpaper.config;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    private final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
