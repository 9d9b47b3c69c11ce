/*
 * Unity interstitial show listener for MainActivity that ignores show and click events and reacts
 * only to close and show failure.
 */
package com.norraria.demon_wallpaper;

import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.ShowError;

public final class MainInterstitialShowListener implements IInterstitialAdShowListener
{
    @Override
    public final void onInterstitialShowed(InterstitialAd interstitialAd) {}

    @Override
    public final void onInterstitialClicked(InterstitialAd interstitialAd) {}

    /**
     * Closing calls MainActivity.loadUnityInterstitial, so another ad is loading for the next
     * show.
     */
    @Override
    public final void onInterstitialClosed(InterstitialAd interstitialAd) { MainActivity.loadUnityInterstitial(); }

    @Override
    public final void onInterstitialFailedShow(InterstitialAd interstitialAd,
                                               ShowError showError, String error)
    {
        // On show failure, the static maxInterstitialAd is shown if it is ready. loadAd runs in
        // both cases, so it queues the next ad after a show, or starts a load when none was ready.
        if (MainActivity.maxInterstitialAd.isReady())
        {
            MainActivity.maxInterstitialAd.showAd();
        }
        MainActivity.maxInterstitialAd.loadAd();
    }
}
