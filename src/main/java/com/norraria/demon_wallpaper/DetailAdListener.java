/*
 * AdMob ad listener for DetailWallpaperActivity that does nothing on load, impression, click, open
 * or close.
 */
package com.norraria.demon_wallpaper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class DetailAdListener extends AdListener
{
    public final DetailWallpaperActivity detailActivity;

    public DetailAdListener(DetailWallpaperActivity activity)
    {
        super();
        this.detailActivity = activity;
    }

    @Override
    public final void onAdLoaded() {}

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdOpened() {}

    @Override
    public final void onAdClosed() {}

    @Override
    public final void onAdFailedToLoad(LoadAdError adError)
    {
        // Load failure is the only event with an effect, and it calls initAppLovinBanner on the
        // held activity. The LoadAdError is not inspected, so every failure cause takes the same
        // path.
        detailActivity.initAppLovinBanner();
    }
}
