/*
 * Shared setup and teardown for the Robolectric tests. providers() and offline() prepare the
 * device, offlineConfig() chains them with a splash run so AdConfig is filled from the asset,
 * waitFor() polls background work, and leaveApp() brings every open activity down to stopped.
 * Tests call offlineConfig (or providers alone for online runs) in @Before and leaveApp in @After.
 * AdConfig is static and persists between tests, so each test sets what it depends on after
 * offlineConfig.
 */
package com.norraria.demon_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.norraria.demon_wallpaper.config.AdConfig;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** What the device does before the app's code runs, and the offline switch the tests use. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Installs the manifest's library providers, which Robolectric does not install by itself. */
    public static void providers() {
        // The authorities are the app's package followed by the library's suffix, matching what
        // the manifest merge produces.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.norraria.demon_wallpaper.lifecycle-process");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.norraria.demon_wallpaper.com.squareup.picasso");
    }

    /** Takes the network away, so the app reads its asset instead of the content hosts. */
    public static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is how the app sees that there is no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the splash offline, which fills AdConfig from the asset's "Ads". */
    public static void offlineConfig() {
        providers();
        offline();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs only tasks already due; delayed ones stay queued.
        idle();
    }

    /** Lets the app's own threads (Volley, Picasso) work until the condition holds, for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // 500 rounds of 20 ms bound the wait to about 10 s; when time runs out it returns quietly
        // and the caller's assertions fail instead.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idling after each sleep delivers the results background threads posted to the main
            // looper.
            idle();
        }
    }

    /**
     * The user leaves the app: every screen still up is paused and stopped, so ProcessLifecycleOwner
     * (one per JVM) is stopped again before the next test's MyApplication starts, as on a device.
     */
    public static void leaveApp() {
        // RESUMED comes first: pausing moves those activities to PAUSED, and the second pass
        // queries PAUSED afresh, so it stops them along with ones already paused.
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED}) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
                } else {
                    InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
                }
            }
        }
        // ProcessLifecycleOwner reports the stop after a short delay, which this second of looper
        // time covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void idle() {
        // Runs tasks already due on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
