package com.norraria.demon_wallpaper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Keeps the received ad in MainActivity.appLovinAd and MainMoreActivity.loadedAd; a failure
 * leaves the earlier value.
 */
public final class AppLovinLoadListener implements AppLovinAdLoadListener {
    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        MainActivity.appLovinAd = appLovinAd;
        MainMoreActivity.loadedAd = appLovinAd;
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
    }
}
