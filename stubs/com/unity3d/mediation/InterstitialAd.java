// Stand-in for the Unity Mediation SDK's public InterstitialAd: a load fills (or answers NO_FILL when
// a test asked for it with setNoFill), a show of a loaded ad reports it shown and then closed, and a
// show with nothing loaded reports AD_NOT_LOADED. Listeners hear back on the main thread.
package com.unity3d.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.ad.AdUnit;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

public final class InterstitialAd {
    private static volatile boolean noFill;
    private static volatile int showCount;

    /** Test hook: loads started after setNoFill(true) answer NO_FILL until setNoFill(false). */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    /** Test hook: how many interstitials were shown in this process. */
    public static int getShowCount() {
        return showCount;
    }

    public final AdUnit adUnit;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnit = new AdUnit(adUnitId);
    }

    public void load(IInterstitialAdLoadListener listener) {
        if (!adUnit.getState().compareAndSet(AdState.UNLOADED, AdState.LOADING)) {
            return;
        }
        boolean fill = !noFill;
        handler.post(() -> {
            adUnit.setState(fill ? AdState.LOADED : AdState.UNLOADED);
            if (fill) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailedLoad(this, LoadError.NO_FILL, "No line item filled!");
            }
        });
    }

    public void show(IInterstitialAdShowListener listener) {
        if (!adUnit.getState().compareAndSet(AdState.LOADED, AdState.SHOWING)) {
            handler.post(() -> listener.onInterstitialFailedShow(this, ShowError.AD_NOT_LOADED, "Ad is not loaded."));
            return;
        }
        showCount++;
        handler.post(() -> {
            listener.onInterstitialShowed(this);
            adUnit.setState(AdState.UNLOADED);
            listener.onInterstitialClosed(this);
        });
    }
}
