/*
 * Drives HomeActivity under Robolectric with the network off, checking what the back button does
 * for each select_exit value and where each home card leads. setUp runs the offline splash so
 * AdConfig is filled from the asset, then overrides a few settings and clears every promote field.
 * back() opens one Home per test and reuses it on later presses, so a test can press back twice
 * and still inspect the same activity. next() takes the next started intent and turns it into a
 * string of its action plus its data or short class name, for comparison.
 */
package com.norraria.demon_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.norraria.demon_wallpaper.config.AdConfig;
import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Expected link for the app's own store page; the share and rate cards are checked against it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.norraria.demon_wallpaper";
    /**
     * Link the exit promo must carry once Home has read the offline asset.
     */
    static final String PROMO = "https://play.google.com/store/apps/details?id=com.example.moonclock";
    HomeActivity home;

    @Before
    public void setUp() {
        // The splash runs first, so the assignments below overwrite what the asset set, not the
        // other way round.
        TestSupport.offlineConfig();
        AdConfig.statusApp = "0";
        AdConfig.selectAdsNative = "UNITY";
        // AdConfig fields are static and outlive each test, so clearing them proves the promo in
        // the exit dialog was loaded after Home opened.
        AdConfig.promoteIcon = AdConfig.promoteTitle = AdConfig.promoteDescription = AdConfig.promoteImage = AdConfig.promoteLink = null;
    }

    @After
    public void leave() {
        // Pauses and stops every open screen so the process lifecycle starts clean for the next
        // test.
        TestSupport.leaveApp();
    }

    /** Opens Home offline and presses back, which shows the exit dialog of select_exit. */
    Dialog back(String selectExit) {
        AdConfig.selectExit = selectExit;
        // Opening only once keeps a second back press on the same activity, so isFinishing
        // reflects what both dialogs did.
        if (home == null) {
            home = ScreensTest.open(HomeActivity.class, null);
        }
        home.onBackPressed();
        // This is simply the most recently shown dialog; tests whose mode shows no dialog ignore
        // it.
        return ShadowDialog.getLatestDialog();
    }

    /** The data of the next activity Home starts, or its class name when it has none. */
    String next() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees the following
        // one; explicit intents have a null action, which gives results such as "null
        // .PrivacyActivity".
        return intent.getAction() + " " + (intent.getData() != null ? intent.getData() : intent.getComponent().getShortClassName());
    }

    static void idle() {
        // Runs main-looper tasks due within the next 100 ms, which is where posted dialog button
        // handling lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void exitPromoDialogShowsTheAssetPromo() {
        // Mode "1" shows the custom promo layout; its title and description come from the offline
        // asset, each followed by '|' from texts().
        Dialog dialog = back("1");
        assertEquals(PROMO, AdConfig.promoteLink);
        assertEquals("Night Moon Clock|A calm clock with a moonlit face.|",
                ScreensTest.texts(dialog.findViewById(R.id.txtJudul)) + ScreensTest.texts(dialog.findViewById(R.id.txtDes)));
        // The try button and the promo image must both open the promo link with ACTION_VIEW.
        dialog.findViewById(R.id.bt_try).performClick();
        assertEquals("android.intent.action.VIEW " + PROMO, next());
        dialog.findViewById(R.id.gbrPromote).performClick();
        assertEquals("android.intent.action.VIEW " + PROMO, next());
        // Close only dismisses the dialog; the activity keeps running.
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second back press shows a fresh promo dialog on the same Home, and its exit button
        // finishes the activity.
        back("1").findViewById(R.id.bt_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitAlertYesFinishesNoStays() {
        // Mode "2" shows a stock AlertDialog, so the cast holds; negative must only dismiss it,
        // positive must finish Home.
        AlertDialog dialog = (AlertDialog) back("2");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog buttons post their dismissal to the looper, so it has to run before the
        // assertions.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        ((AlertDialog) back("2")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitModeThreeFinishesAtOnce() {
        // Mode "3" finishes Home on the press itself, with no dialog to answer.
        back("3");
        assertTrue(home.isFinishing());
    }

    @Test
    public void cardsShareRateTutorialAndOpenScreens() {
        // Opens Home and presses back in mode "0"; the cards must still work afterwards.
        back("0");
        // The overlay over the cards goes away 2.5 s after Home opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(home.findViewById(R.id.rl_tranparent).isShown());

        home.findViewById(R.id.cd_share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        // The shared text is the shareit string, one space, then the store link.
        assertEquals(Intent.ACTION_SEND + " text/plain " + home.getString(R.string.shareit) + " " + STORE,
                share.getAction() + " " + share.getType() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        home.findViewById(R.id.cd_rate).performClick();
        assertEquals("android.intent.action.VIEW " + STORE, next());
        home.findViewById(R.id.cd_tutorial).performClick();
        // Tutorial starts no activity; it only shows this toast.
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.cd_privacy).performClick();
        assertEquals("null .PrivacyActivity", next());
        home.findViewById(R.id.cd_skin).performClick();
        assertEquals("null .MainActivity", next());
        home.findViewById(R.id.cd_more).performClick();
        assertEquals("null .MainMoreActivity", next());
    }
}
