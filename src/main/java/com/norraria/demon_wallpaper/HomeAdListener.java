/*
 * AdMob ad listener for HomeActivity that reacts only to a failed load.
 */
package com.norraria.demon_wallpaper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class HomeAdListener extends AdListener
{
    public final HomeActivity homeActivity;

    public HomeAdListener(HomeActivity activity)
    {
        super();
        this.homeActivity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError)
    {
        // Any failure, whatever its LoadAdError, goes straight to loadApplovinNativeAd on the held
        // activity.
        homeActivity.loadApplovinNativeAd();
    }
}
