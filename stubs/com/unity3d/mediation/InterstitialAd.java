// Stand-in for the Unity Mediation SDK's public InterstitialAd: a load fills, or answers NO_FILL after
// the test hook setNoFill(context, true); a show of a loaded ad is logged (tag "UnityMediation") and
// reported shown, then closed; a show with nothing loaded reports AD_NOT_LOADED. Listeners hear back
// on the main thread.
package com.unity3d.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.mediation.ad.AdUnit;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

public final class InterstitialAd {
    /** Test hook, kept in the app's SharedPreferences: loads started afterwards answer NO_FILL. */
    public static void setNoFill(Context context, boolean noFill) {
        context.getSharedPreferences("unity_stand_in", 0).edit().putBoolean("no_fill", noFill).commit();
    }

    public final AdUnit adUnit;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnit = new AdUnit(adUnitId);
    }

    public void load(IInterstitialAdLoadListener listener) {
        if (!adUnit.getState().compareAndSet(AdState.UNLOADED, AdState.LOADING)) {
            return;
        }
        boolean fill = !activity.getSharedPreferences("unity_stand_in", 0).getBoolean("no_fill", false);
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
        Log.i("UnityMediation", "Unity interstitial shown: " + adUnit.getAdUnitId());
        // Nothing appears on screen and the close follows at once; the real SDK displays the ad in
        // the activity and reports closed only when the user dismisses it.
        handler.post(() -> {
            listener.onInterstitialShowed(this);
            adUnit.setState(AdState.UNLOADED);
            listener.onInterstitialClosed(this);
        });
    }
}
