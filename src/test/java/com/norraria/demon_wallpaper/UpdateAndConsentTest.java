/*
 * Starts the app's screens under Robolectric and reads the outcomes of the Play in-app update
 * check, the review flow and the consent flow from log lines, toasts and the snackbar action view.
 * Before each test, the offline config and fixed ad settings are applied and the log is cleared,
 * so log counts cover only the starts in that test; after it, the app is left through TestSupport.
 * Every start runs the activity through setup and then one second of main-looper time. The update
 * state is set on AppUpdateManagerFactory before each start, because the screen checks it as it
 * starts.
 */
package com.norraria.demon_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.norraria.demon_wallpaper.config.AdConfig;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 5: the in-app update check, the review flow and the consent flow. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndConsentTest {
    @After
    public void leave() {
        TestSupport.leaveApp();
    }

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void config() {
        TestSupport.offlineConfig();
        AdConfig.statusApp = "0";
        AdConfig.onOffMoreApp = "0";
        AdConfig.selectAdsInterstitial = "UNITY";
        AdConfig.selectAdsNative = "ADMOB";
        // Cleared last, after the setup above, so the counts that logs returns start from zero in
        // each test.
        ShadowLog.clear();
    }

    /**
     * setup() takes the activity through create, start and resume; settle then runs whatever those
     * steps posted for up to one second, such as a snackbar.
     */
    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    /** Runs what is due within a second: a new snackbar waits for the one shown before it to slide out. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Counts every line under the tag whose message begins with text since the last clear. Counts
     * add up over starts, so a second screen that logs the same message makes the count 2.
     */
    private static long logs(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(text)).count();
    }

    /**
     * The action button of whichever snackbar is showing in that activity, found by Material's id;
     * null when none is shown.
     */
    private static View restart(Activity activity) {
        return activity.findViewById(com.google.android.material.R.id.snackbar_action);
    }

    private void updateOutcomes(Class<? extends Activity> type) {
        AppUpdateManagerFactory.setUpdate(app, UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.UNKNOWN);
        Activity updating = start(type);
        // Exactly one flexible flow, started by the first screen, which saw UPDATE_AVAILABLE.
        assertEquals(1, logs("PlayCore", "Flexible update flow started"));
        assertNull(restart(updating));
        // The download finishing reaches the install-state listener: the restart snackbar appears.
        AppUpdateManagerFactory.setUpdate(app, UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.DOWNLOADED);
        settle();
        // Its action dismisses it, so no snackbar waits in the queue (which holds them only weakly).
        restart(updating).performClick();
        settle();

        // UNKNOWN, which the earlier screens' listeners ignore: a DOWNLOADED here would queue a restart
        // snackbar on them, and the later one could be dropped from the weakly held queue while it waits.
        AppUpdateManagerFactory.setUpdate(app, UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN);
        // The earlier screen is not finished. This new one checks again and, with no update, shows
        // the toast asserted next.
        start(type);
        assertTrue(ShadowToast.showedToast("No Update Available"));

        AppUpdateManagerFactory.setUpdate(app, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, InstallStatus.UNKNOWN);
        // An update already in progress gives a restart snackbar straight away on start. The test
        // expects its click to finish the install, which the assertion reads back from the manager
        // that AppUpdateManagerFactory.create returns.
        restart(start(type)).performClick();
        settle();
        assertEquals(InstallStatus.INSTALLED, AppUpdateManagerFactory.create(app).getAppUpdateInfo().getResult().installStatus());
    }

    /**
     * The same three outcomes are run on MainMoreActivity here and on MainActivity below, since
     * both screens run the update check.
     */
    @Test
    public void updateCheckOutcomesOnMore() {
        updateOutcomes(MainMoreActivity.class);
    }

    @Test
    public void updateCheckOutcomesOnMain() {
        updateOutcomes(MainActivity.class);
    }

    @Test
    public void reviewFlowLaunchedOnMainAndMore() {
        start(MainActivity.class);
        assertEquals(1, logs("PlayCore", "Review flow launched"));
        start(MainMoreActivity.class);
        assertEquals(2, logs("PlayCore", "Review flow launched"));
    }

    @Test
    public void consentFormShownWhileRequiredThenObtained() {
        start(MainActivity.class);
        assertEquals(1, logs("UserMessagingPlatform", "Consent form shown"));
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(app).getConsentStatus());
        // Home keeps the loaded form; with consent obtained it is not shown again.
        HomeActivity home = start(HomeActivity.class);
        // consentForm is a field of HomeActivity read directly; it must be loaded even though it
        // is not shown.
        assertNotNull(home.consentForm);
        assertEquals(1, logs("UserMessagingPlatform", "Consent form shown"));
    }
}
