/*
 * Manages one app open ad around the lifecycle ON_START event. It remembers the latest started or
 * resumed activity and loads an ad through the Mobile Ads SDK. On ON_START it shows a fresh ad
 * unless one is already on screen, and otherwise requests one. The ad is kept with its load time
 * and counts as available for under four hours. AppOpenFullScreenCallback shares the static
 * isShowingAd flag and starts the next load after dismissal.
 */
package com.norraria.demon_wallpaper.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;

    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Static, so every AppOpenManager instance and AppOpenFullScreenCallback see the same value.
     */
    public static boolean isShowingAd;

    public long loadTime;

    /**
     * Requests an ad only when no fresh one is held. Success stores the ad and stamps loadTime,
     * while a failed load is ignored, so the next onStart tries again.
     */
    public final void loadAd() {
        if (!isAdAvailable()) {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            AppOpenManager.this.appOpenAd = ad;
                            AppOpenManager.this.loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }

                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    currentActivity,
                    "ca-app-pub-0000000000000000/0000000000",
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            // The callback keeps isShowingAd in step and reloads once the ad is dismissed.
            appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));

            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");

            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }


    /**
     * Example: an ad loaded three hours ago gives 10,800,000 ms, which is under the 14,400,000 ms
     * limit, so it is available as long as appOpenAd is set.
     */
    public final boolean isAdAvailable() {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * 4))
                && (this.appOpenAd != null);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed activities both become the target that loadAd and onStart pass to
        // the SDK.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
