/*
 * Robolectric tests that drive real activities with an offline config and choose ad networks by
 * assigning AdConfig's static fields before each screen opens. Ads are observed in two ways: by
 * the first child a screen puts into an ad container, whose text is expected to equal the
 * configured unit id, and by counting interstitial-shown log lines per SDK tag. setNoFill on
 * MobileAds or AppLovinSdk forces empty loads. SplashActivity.interstitialClickCount is set just
 * before taps so that a chosen tap lands on the interstitial.
 */
package com.norraria.demon_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norraria.demon_wallpaper.config.AdConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norraria.demon_wallpaper.adapter.WallpaperAdsAdapter;
import com.norraria.demon_wallpaper.fragment.SearchFragment;
import com.norraria.demon_wallpaper.model.Category;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;

/** Issue 5 and 6: Home's native ad, the wallpaper-tap interstitial per network, Detail's banner, native and interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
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
        AdConfig.intervalInterstitial = "3";
        AdConfig.selectAdsInterstitial = "UNITY";
        AdConfig.selectAdsBanner = "ADMOB";
        AdConfig.selectAdsNative = "ADMOB";
        ShadowLog.clear();
    }

    private static int shows(String tag) {
        // Matching "nterstitial shown" catches both capitalizations of the first letter; the tag
        // picks the SDK: "Ads" for AdMob, "AppLovinSdk" for MAX, "UnityMediation" for Unity.
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains("nterstitial shown")).count();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void homeNativeAdFillsItsCardForAdmobAndApplovin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each new Home is idled before its containers are read, so posted ad work has run.
        TestSupport.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cd_native).getVisibility());
        NativeAdView ad = (NativeAdView) ((ViewGroup) home.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals(AdConfig.admobNativeId, text(ad.getHeadlineView()));

        AdConfig.selectAdsNative = "APPLOVIN";
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cd_native).getVisibility());
        MaxNativeAdView max = (MaxNativeAdView) ((ViewGroup) home.findViewById(R.id.applovin_native_ad_layout)).getChildAt(0);
        assertEquals(AdConfig.applovinNative, text(max.findViewById(R.id.title_text_view)));

        // An AdMob no-fill hands the card to the AppLovin native ad.
        AdConfig.selectAdsNative = "ADMOB";
        MobileAds.setNoFill(app, true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle();
        // With AdMob empty, its placeholder must stay empty and the AppLovin layout must hold
        // exactly one native view.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.applovin_native_ad_layout)).getChildCount());
    }

    /** Main's recent tab (SearchFragment, offline) with the interstitial network AdConfig.selectAdsInterstitial. */
    private RecyclerView wallpapers(String network) {
        AdConfig.selectAdsInterstitial = network;
        // Clearing the shared MAX ad makes each new Main prepare its own, so an ad left by an
        // earlier screen cannot be the one shown.
        MainActivity.maxInterstitialAd = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return main.findViewById(R.id.recWall);
    }

    private static void tap(RecyclerView list, int times) {
        for (int i = 0; i < times; i++) {
            // Always taps the first visible wallpaper; the counter, not the position, decides
            // whether an ad shows.
            list.getChildAt(0).performClick();
            TestSupport.idle();
        }
    }

    @Test
    public void unityInterstitialEveryIntervalTap() {
        RecyclerView list = wallpapers("UNITY");
        // Starting at 1 with interval 3, two taps open Detail without an ad. The third shows one
        // and leaves the counter at 1, so three more taps are needed for the second show.
        SplashActivity.interstitialClickCount = 1;
        tap(list, 2);
        assertEquals(0, shows("UnityMediation"));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        tap(list, 1);
        assertEquals(1, shows("UnityMediation"));
        assertEquals(1, SplashActivity.interstitialClickCount);
        // The next interval shows again: the ad was reloaded after the first one.
        tap(list, 3);
        assertEquals(2, shows("UnityMediation"));
    }

    @Test
    public void interstitialAfterComingThroughMore() {
        for (String network : new String[] {"UNITY", "APPLOVIN"}) {
            AdConfig.selectAdsInterstitial = network;
            // Both static ads are cleared each round so the More screen loads the selected
            // network's ad itself.
            MainActivity.unityInterstitialAd = null;
            MainActivity.maxInterstitialAd = null;
            MainMoreActivity more = Robolectric.buildActivity(MainMoreActivity.class).setup().get();
            TestSupport.idle();
            // With interval 3 a counter of 3 makes this single tap the one that shows, as the
            // Unity test's trace from 1 confirms.
            SplashActivity.interstitialClickCount = 3;
            tap(((SearchFragment) more.pagerAdapter.getItem(1)).recyclerView, 1);
        }
        assertEquals(1, shows("UnityMediation"));
        assertEquals(1, shows("AppLovinSdk"));
    }

    @Test
    public void admobInterstitialAndItsMaxFallback() {
        RecyclerView list = wallpapers("ADMOB");
        SplashActivity.interstitialClickCount = 3;
        tap(list, 1);
        assertEquals(1, shows("Ads"));

        // AdMob answers no-fill from the start: Main prepares MAX, which the tap then shows.
        MobileAds.setNoFill(app, true);
        list = wallpapers("ADMOB");
        SplashActivity.interstitialClickCount = 3;
        tap(list, 1);
        assertEquals(1, shows("Ads"));
        assertEquals(1, shows("AppLovinSdk"));
    }

    @Test
    public void applovinInterstitialAndItsUnityFallback() {
        RecyclerView list = wallpapers("APPLOVIN");
        // MAX's reload after its show answers no-fill: the next interval falls back to Unity.
        AppLovinSdk.setNoFill(app, true);
        SplashActivity.interstitialClickCount = 3;
        tap(list, 1);
        assertEquals(1, shows("AppLovinSdk"));
        // Reset because the previous show left the counter at 1.
        SplashActivity.interstitialClickCount = 3;
        tap(list, 1);
        assertEquals(1, shows("AppLovinSdk"));
        assertEquals(1, shows("UnityMediation"));
    }

    private DetailWallpaperActivity detail() {
        ArrayList<Category> list = new ArrayList<>();
        list.add(new Category("Fire", 1, "Inferno", "file:///android_asset/images/wall_inferno.png"));
        // The adapter is built only to hold this one-item list, which Detail reads at position 0
        // when detailListSource is 1.
        new WallpaperAdsAdapter(app, list);
        MainActivity.detailListSource = 1;
        // Gives Detail a writable folder for its save action.
        MainActivity.appDirectory = app.getCacheDir();
        Intent intent = new Intent(app, DetailWallpaperActivity.class).putExtra("position", 0);
        DetailWallpaperActivity detail = Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup().get();
        TestSupport.idle();
        return detail;
    }

    private static View first(DetailWallpaperActivity detail, int id) {
        return ((ViewGroup) detail.findViewById(id)).getChildAt(0);
    }

    @Test
    public void detailBannerAndNativeAdForAdmobAndApplovin() {
        DetailWallpaperActivity detail = detail();
        // Ad views here show their unit id as text, which tells which network filled the
        // container.
        AdView banner = (AdView) first(detail, R.id.layAds);
        assertEquals(AdConfig.admobBanner, text(banner.getChildAt(0)));
        assertEquals(AdConfig.admobNativeId, text(((NativeAdView) first(detail, R.id.fl_adplaceholder2)).getHeadlineView()));

        AdConfig.selectAdsBanner = "APPLOVIN";
        AdConfig.selectAdsNative = "APPLOVIN";
        detail = detail();
        assertEquals(AdConfig.applovinBanner, text(((MaxAdView) first(detail, R.id.layAds)).getChildAt(0)));
        assertEquals(AdConfig.applovinNative, text(first(detail, R.id.applovin_native_ad_layout2).findViewById(R.id.title_text_view)));

        // AdMob no-fill: the banner and the native ad fall back to AppLovin.
        AdConfig.selectAdsBanner = "ADMOB";
        AdConfig.selectAdsNative = "ADMOB";
        MobileAds.setNoFill(app, true);
        detail = detail();
        ViewGroup ads = detail.findViewById(R.id.layAds);
        // Only the last child is checked, so an AdMob view added before the fallback does not fail
        // the test.
        assertTrue(ads.getChildAt(ads.getChildCount() - 1) instanceof MaxAdView);
        assertNotNull(first(detail, R.id.applovin_native_ad_layout2));
    }

    private static void press(DetailWallpaperActivity detail, int id) {
        // A 40 by 40 bitmap is set directly so the action has an image without waiting for
        // loading; one second of looper time then runs the action's posted work.
        detail.wallpaperImage3.setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        detail.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void detailInterstitialAfterSetAndSave() {
        AdConfig.selectAdsInterstitial = "ADMOB";
        DetailWallpaperActivity detail = detail();
        press(detail, R.id.bll_home);
        // Set and save each show one AdMob interstitial, so the count goes 1, then 2.
        assertEquals(1, shows("Ads"));
        press(detail, R.id.bll_download);
        assertEquals(2, shows("Ads"));
    }

    @Test
    public void detailFallsBackToUnityWhenMaxIsNotReady() {
        AdConfig.selectAdsInterstitial = "APPLOVIN";
        // No-fill before Detail opens means MAX never has an ad ready, so the lock-screen action
        // shows Unity's instead.
        AppLovinSdk.setNoFill(app, true);
        press(detail(), R.id.bll_lockscreen);
        assertEquals(0, shows("AppLovinSdk"));
        assertEquals(1, shows("UnityMediation"));
    }
}
