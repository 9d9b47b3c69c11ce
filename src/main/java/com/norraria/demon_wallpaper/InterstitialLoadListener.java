/*
 * Load listener for Unity mediation interstitials whose success and failure callbacks both do
 * nothing, so no load outcome is recorded, reported or retried here.
 */
package com.norraria.demon_wallpaper;

import androidx.annotation.NonNull;

import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.LoadError;

public final class InterstitialLoadListener implements IInterstitialAdLoadListener {
    @Override
    public void onInterstitialLoaded(@NonNull InterstitialAd interstitialAd) {
// load success
    }
    @Override
    public void onInterstitialFailedLoad(@NonNull InterstitialAd interstitialAd, @NonNull LoadError loadError, @NonNull String reason) {
// load failed
    }
}
