/*
 * Receives the Mobile Ads initialisation status requested in MyApplication.onCreate and ignores
 * it; ad loading is not gated on this callback.
 */
package com.norraria.demon_wallpaper.config;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public MobileAdsInitListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
