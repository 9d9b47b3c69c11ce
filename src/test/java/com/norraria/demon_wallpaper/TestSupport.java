package com.norraria.demon_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** What the device does before the app's code runs, and the offline switch the tests use. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Installs the manifest's library providers, which Robolectric does not install by itself. */
    public static void providers() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.norraria.demon_wallpaper.lifecycle-process");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.norraria.demon_wallpaper.com.squareup.picasso");
    }

    /** Takes the network away, so the app reads its asset instead of the content hosts. */
    public static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the splash offline, which fills androidx.activity.l from the asset's "Ads". */
    public static void offlineConfig() {
        providers();
        offline();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
    }

    /** Lets the app's own threads (Volley, Picasso) work until the condition holds, for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
