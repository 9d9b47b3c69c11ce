/*
 * Tests the app open ad kept by MyApplication.AdHolder and by AppOpenManager through simulated
 * returns to the foreground. foreground() hands ON_START to the app as the process lifecycle
 * would. TestSupport.idle lets a load, a show and the closing that follows run to the end, and
 * shows are counted from "Ads" log lines. Each test starts from a new AdHolder with a
 * PrivacyActivity as the current activity, so the first return has no ad to show and only loads
 * one. MobileAds.setNoFill switches loads between failing and filling.
 */
package com.norraria.demon_wallpaper.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norraria.demon_wallpaper.PrivacyActivity;
import com.norraria.demon_wallpaper.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Issue 5: the app open ad on a return to the foreground (MyApplication.AdHolder). */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @After
    public void leave() {
        TestSupport.leaveApp();
    }

    /**
     * The cast succeeds only while Robolectric's application is MyApplication, which adHolder and
     * currentActivity need.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private Activity activity;

    @Before
    public void start() {
        TestSupport.idle();
        // ProcessLifecycleOwner is one per sandbox and may have started in an earlier test: begin with no ad.
        app.adHolder = app.new AdHolder();
        activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Cleared after the activity starts, so shows() counts only lines logged by the test's own
        // steps.
        ShadowLog.clear();
    }

    /** The process lifecycle's ON_START, as it reaches the app through the generated adapter. */
    private void foreground() {
        // false selects the ON_START handlers rather than the ON_ANY ones. The null logger lets
        // every call reach them, so each repeated call acts as a fresh return.
        new MyApplication_LifecycleAdapter(app).callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, null);
    }

    private static long shows() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("App open ad shown")).count();
    }

    @Test
    public void loadsThenShowsOnceAndReloadsAfterDismissal() {
        assertSame(activity, app.currentActivity);
        // First return: no ad is held yet, so it only starts a load, which idle then completes.
        foreground();
        TestSupport.idle();
        MyApplication.AdHolder holder = app.adHolder;
        AppOpenAd first = holder.ad;
        assertNotNull(first);
        assertEquals(0, shows());

        Activity adScreen = Robolectric.buildActivity(PrivacyActivity.class).get();
        // Second return: the loaded ad is shown, and it stays showing because nothing idles until
        // later.
        foreground();
        // While it shows, an activity started over it does not become current and ON_START shows nothing.
        app.onActivityStarted(adScreen);
        foreground();
        assertEquals(1, shows());
        assertSame(activity, app.currentActivity);

        // Idling lets the shown ad close. Closing clears isShowing and loads a different ad in its
        // place.
        TestSupport.idle();
        assertFalse(holder.isShowing);
        assertNotNull(holder.ad);
        assertNotSame(first, holder.ad);
    }

    @Test
    public void failedOrStaleLoadLeadsToAFreshAd() {
        // With no fill the load fails and the holder keeps a null ad; the next return, with fill,
        // loads one.
        MobileAds.setNoFill(app, true);
        foreground();
        TestSupport.idle();
        assertNull(app.adHolder.ad);
        MobileAds.setNoFill(app, false);
        foreground();
        TestSupport.idle();
        AppOpenAd stale = app.adHolder.ad;
        assertNotNull(stale);

        // Four hours after its load an ad is not shown; another is loaded.
        app.adHolder.loadTime -= 4 * 3600_000L;
        foreground();
        TestSupport.idle();
        assertEquals(0, shows());
        // The stale ad was not shown; it was replaced by a new load.
        assertNotSame(stale, app.adHolder.ad);
    }

    /** AppOpenManager, which keeps an app open ad of its own: it loads one, shows it once and reloads. */
    @Test
    public void appOpenManagerLoadsShowsOnceAndReloads() {
        // onActivityStarted gives the manager the activity to show over. The first onStart only
        // loads; the second shows the ad and, once idle closes it, reloads.
        AppOpenManager manager = new AppOpenManager();
        manager.onActivityStarted(activity);
        manager.onStart();
        TestSupport.idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        manager.onStart();
        TestSupport.idle();
        assertEquals(1, shows());
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }
}
