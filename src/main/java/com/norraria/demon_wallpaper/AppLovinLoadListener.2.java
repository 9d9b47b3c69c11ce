package com.norraria.demon_wallpaper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Stores the received ad in MainMoreActivity.loadedAd. A failure leaves the previous value in
 * place.
 */
public final class AppLovinLoadListener implements AppLovinAdLoadListener {
    @Override
    public final void adReceived(AppLovinAd loadedAd) {
        MainMoreActivity.loadedAd = loadedAd;
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {

    }
}
