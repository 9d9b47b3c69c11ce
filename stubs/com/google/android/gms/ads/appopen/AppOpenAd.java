// Stand-in for Google Mobile Ads' AppOpenAd: loads a placeholder, and a show reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    private final String adUnitId;
    private FullScreenContentCallback callback;

    AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        // The request and orientation are ignored in this stub; only the no-fill preference
        // decides between an ad and error code 3.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.isNoFill(context)) callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            else callback.onAdLoaded(new AppOpenAd(adUnitId));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.i("Ads", "App open ad shown: " + adUnitId);
        FullScreenContentCallback cb = callback;
        if (cb == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        // Unlike the SDK, nothing is displayed: the shown and dismissed callbacks are posted back
        // to back, so dismissal follows with no user action.
        main.post(cb::onAdShowedFullScreenContent);
        main.post(cb::onAdDismissedFullScreenContent);
    }

    public static abstract class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}
        public void onAdFailedToLoad(LoadAdError error) {}
    }
}
