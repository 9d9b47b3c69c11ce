// Stand-in for Google Mobile Ads' MobileAds: SDK start-up, and the no-fill switch for tests.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    /** Reports the SDK's own adapter ready, on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status has a single entry, keyed by this class's name, with an empty description;
        // its latency is the milliseconds until the posted run. Mediation adapters, which the SDK
        // also lists, get no entry.
        long start = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus(
                Collections.singletonMap(MobileAds.class.getName(), new AdapterStatus("", (int) (SystemClock.elapsedRealtime() - start))))));
    }

    /**
     * Test hook: while set, every Google ad load (banner, native, interstitial, app open) of this app
     * answers no-fill (code 3). Kept in the app's preferences, so a fresh Robolectric test starts filled.
     */
    public static void setNoFill(Context context, boolean noFill) {
        context.getSharedPreferences("gma_stand_in", 0).edit().putBoolean("no_fill", noFill).commit();
    }

    public static boolean isNoFill(Context context) {
        return context != null && context.getSharedPreferences("gma_stand_in", 0).getBoolean("no_fill", false);
    }
}
