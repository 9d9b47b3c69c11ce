// Stand-in for AppLovin's AppLovinSdk (MAX mediation); setNoFill is the test hook that makes every AppLovin ad load answer no fill.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new AppLovinSdk(app);
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Sets nothing up: it only posts the callback, with an empty configuration, to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService(context);
    }

    /**
     * Test hook: while set, every AppLovin load (MAX interstitial, banner, native, ad service) of this
     * app answers no fill (204). Kept in the app's preferences, so a fresh Robolectric test starts filled.
     */
    public static void setNoFill(Context context, boolean noFill) {
        context.getSharedPreferences("applovin_stand_in", 0).edit().putBoolean("no_fill", noFill).commit();
    }

    public static boolean isNoFill(Context context) {
        return context.getSharedPreferences("applovin_stand_in", 0).getBoolean("no_fill", false);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
