/*
 * Lets a caller register one object as both the interstitial load listener and the show listener
 * when it needs no reaction. Every callback is empty, so load failures and show errors are dropped
 * without a trace and nothing retries or reloads.
 */
package com.norraria.demon_wallpaper;

import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

/** A Unity interstitial listener, for loads and shows, that ignores every callback. */
public class IgnoringInterstitialListener implements IInterstitialAdLoadListener, IInterstitialAdShowListener {
    @Override
    public void onInterstitialLoaded(InterstitialAd ad) {
    }

    @Override
    public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) {
    }

    @Override
    public void onInterstitialShowed(InterstitialAd ad) {
    }

    @Override
    public void onInterstitialClicked(InterstitialAd ad) {
    }

    @Override
    public void onInterstitialClosed(InterstitialAd ad) {
    }

    @Override
    public void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String message) {
    }
}
