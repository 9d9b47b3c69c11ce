/*
 * Drives app open ads for the whole process. onCreate registers for activity callbacks,
 * initialises the Mobile Ads SDK, observes the process lifecycle and creates the AdHolder. Each
 * process ON_START shows the held ad on the last recorded activity if the ad is fresh and not
 * already showing, and otherwise starts a load. AdLoadListener and ShowContentCallback update the
 * holder's ad, load time and flags as loads finish and shows end.
 */
package com.norraria.demon_wallpaper.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public Activity currentActivity;
    public AdHolder adHolder;

    @Override
    public void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new MobileAdsInitListener());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Created before any activity can start, which matters because onActivityStarted and
        // onMoveToForeground read adHolder without a null check.
        adHolder = new AdHolder();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, newly started activities are not recorded, so currentActivity
        // stays on the screen the ad was launched from.
        if (!adHolder.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AdHolder holder = adHolder;
        Activity activity = currentActivity;
        EmptyShowCallback showCallback = new EmptyShowCallback();
        if (holder.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!holder.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            holder.loadAd(activity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            holder.ad.setFullScreenContentCallback(new ShowContentCallback(holder, showCallback, activity));
            // Set before show() so that another ON_START during the show takes the already-showing
            // branch; ShowContentCallback clears it.
            holder.isShowing = true;
            holder.ad.show(activity);
        }
    }

    public final class AdHolder {

        public AppOpenAd ad = null;
        public boolean isLoading = false;
        public boolean isShowing = false;
        public long loadTime = 0;

        /**
         * AdLoadListener clears isLoading on success and on failure alike, so after a failed load
         * the next foreground event requests again.
         */
        public final void loadAd(Activity activity) {
            if (isLoading || isAdAvailable()) {
                return;
            }
            this.isLoading = true;

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    activity,
                    "ca-app-pub-0000000000000000/0000000000",
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AdLoadListener(this));
        }

        /**
         * Example: an ad loaded five hours ago gives 18,000,000 ms, which is over 14,400,000 ms
         * (four hours), so it has expired; a null ad is never available.
         */
        public final boolean isAdAvailable() {
            return ad != null && (new Date()).getTime() - this.loadTime < 14400000L;
        }
    }

    public interface ShowCallback {
    }
}
