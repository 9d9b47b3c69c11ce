/*
 * Robolectric tests of the wallpaper detail screen, reached from Main's tabs, the category screen
 * and the favorites tab. They cover which wallpaper a tap opens, the favorite heart and its
 * persistence, setting home and lock wallpapers, and saving a JPEG. Helpers open activities and
 * advance the main looper by fixed amounts. Detail reads its list from wherever detailListSource
 * points and Main's Recent tab fills that list, so tests open Main before Detail. Favorites are
 * read straight from FavoritesStore as '|'-joined titles.
 */
package com.norraria.demon_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraria.demon_wallpaper.config.AdConfig;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norraria.demon_wallpaper.adapter.CategoryAdapter;
import com.norraria.demon_wallpaper.config.FavoritesStore;
import com.norraria.demon_wallpaper.fragment.SearchFragment;
import com.norraria.demon_wallpaper.fragment.WallpaperListFragment;
import com.norraria.demon_wallpaper.model.Category;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

/**
 * The tall screen lets each grid lay out enough rows for getChildAt to reach the tapped positions,
 * since RecyclerView creates views only for visible items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DetailWallpaperActivityTest {
    @Before
    public void setUp() {
        TestSupport.offlineConfig();
        AdConfig.statusApp = "0";
        AdConfig.onOffMoreApp = "0";
        AdConfig.selectAdsInterstitial = "UNITY";
        AdConfig.selectAdsBanner = "UNITY";
        AdConfig.selectAdsNative = "UNITY";
        // Every ad slot is set to Unity and the interstitial counter reset to 1, so each test
        // starts from the same ad state whatever ran before.
        SplashActivity.interstitialClickCount = 1;
    }

    @After
    public void leave() {
        TestSupport.leaveApp();
    }

    static void frames(long ms) {
        // Advances the main looper's clock by ms and runs whatever falls due, so delayed posts
        // inside that window execute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and visible; the 100 ms
        // afterwards lets posted work such as list filling finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        frames(100);
        return activity;
    }

    /** Main screen with the given tab shown; its Recent tab fills WallpaperAdsAdapter's list. */
    static MainActivity main(int tab) {
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(tab);
        frames(100);
        return main;
    }

    static String titles(RecyclerView grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each row ends in '|', e.g. one favorite gives "Ember|" and an empty grid gives "".
            sb.append(((TextView) grid.getChildAt(i).findViewById(R.id.txtWall)).getText()).append('|');
        }
        return sb.toString();
    }

    static String favorites() {
        ArrayList<Category> list = FavoritesStore.loadFavorites(RuntimeEnvironment.getApplication());
        StringBuilder sb = new StringBuilder();
        // A null list from the store counts as empty.
        for (int i = 0; list != null && i < list.size(); i++) {
            sb.append(list.get(i).title).append('|');
        }
        return sb.toString();
    }

    /** Taps wallpaper i of the grid and returns the Detail screen the tap starts. */
    static DetailWallpaperActivity tap(Activity host, RecyclerView grid, int i) {
        grid.getChildAt(i).findViewById(R.id.cdWall).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The intent must target Detail and carry the tapped index; the default of -1 makes a
        // missing extra fail.
        assertEquals(DetailWallpaperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(i, intent.getIntExtra("position", -1));
        return open(DetailWallpaperActivity.class, intent);
    }

    static DetailWallpaperActivity detail(int position) {
        // Source 1 is the list Main's Recent tab fills, so callers open Main first.
        MainActivity.detailListSource = 1;
        return open(DetailWallpaperActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailWallpaperActivity.class).putExtra("position", position));
    }

    @Test
    public void tapOpensDetailOnThatWallpaperFromRecentCategoryAndFav() {
        // Which wallpaper Detail holds shows in what its heart stores.
        MainActivity main = main(0);
        // Recent position 2 is Phantom, so storing it proves the tap opened that wallpaper.
        tap(main, ((SearchFragment) main.pagerAdapter.getItem(0)).recyclerView, 2).favorite.performClick();
        assertEquals("Phantom|", favorites());

        CategoryAdapter.selectedCategory = "Shadow";
        CategoryActivity category = open(CategoryActivity.class, null);
        // Position 1 of the Shadow category is Eclipse, appended after Phantom.
        tap(category, category.recyclerView, 1).favorite.performClick();
        assertEquals("Phantom|Eclipse|", favorites());

        main = main(2);
        DetailWallpaperActivity fav = tap(main, ((WallpaperListFragment) main.pagerAdapter.getItem(2)).recyclerView, 0);
        // Favorites position 0 is Phantom, stored first, so its heart starts red and tapping it
        // leaves only Eclipse.
        assertEquals("red", fav.favorite.getTag());
        fav.favorite.performClick();
        assertEquals("Eclipse|", favorites());
    }

    static void assertHeart(DetailWallpaperActivity detail, String tag, int drawable) {
        assertEquals(tag, detail.favorite.getTag());
        // Checks both the tag the heart toggles on and the drawable resource actually shown.
        assertEquals(drawable, shadowOf(detail.favorite.getDrawable()).getCreatedFromResId());
    }

    static String favTab() {
        MainActivity main = main(2);
        return titles(((WallpaperListFragment) main.pagerAdapter.getItem(2)).recyclerView);
    }

    @Test
    public void favoriteOnAndOffShowsInFavTabAndSurvivesRestart() {
        main(0);
        MainActivity.detailListSource = 1;
        // The controller is kept so recreate() restarts this same Detail, showing the heart state
        // survives a restart.
        ActivityController<DetailWallpaperActivity> detail = Robolectric.buildActivity(DetailWallpaperActivity.class,
                new Intent().putExtra("position", 1)).setup();
        assertHeart(detail.get(), "gray", R.drawable.favorite_2);
        detail.get().favorite.performClick();
        assertHeart(detail.get(), "red", R.drawable.favorite_1);
        // Recent position 1 is Ember.
        assertEquals("Ember|", favTab());
        detail.recreate();
        assertHeart(detail.get(), "red", R.drawable.favorite_1);

        // Off after the restart: the entry read back from the store is removed by value.
        detail.get().favorite.performClick();
        assertHeart(detail.get(), "gray", R.drawable.favorite_2);
        assertEquals("", favTab());
        detail.recreate();
        assertHeart(detail.get(), "gray", R.drawable.favorite_2);
    }

    @Test
    public void setHomeAndLockReachWallpaperManager() throws InterruptedException {
        main(0);
        DetailWallpaperActivity detail = detail(0);
        ImageView full = detail.findViewById(R.id.imgWallDetail3);
        // Picasso decodes the asset on its own threads and sets the drawable on the main looper.
        for (int i = 0; i < 1000 && !(full.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            frames(10);
        }
        Bitmap shown = ((BitmapDrawable) full.getDrawable()).getBitmap();
        ShadowWallpaperManager manager = shadowOf(WallpaperManager.getInstance(detail));

        detail.findViewById(R.id.bll_home).performClick();
        frames(500);
        // assertSame proves the displayed bitmap object itself reached WallpaperManager; the null
        // lock bitmap proves the home action touches only the system flag.
        assertSame(shown, manager.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals("Wallpaper set Home Screen", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.bll_lockscreen).performClick();
        frames(500);
        assertSame(shown, manager.getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals("Wallpaper set Lock Screen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesJpegIntoAppFolderFromEitherScreen() throws Exception {
        // Saves land in Documents/Wallpapers, named after the wallpaper's category name rather
        // than its title.
        File jpg = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Wallpapers/Fire.jpg");
        for (Class<? extends Activity> screen : new Class[] {MainActivity.class, MainMoreActivity.class}) {
            MainActivity.appDirectory = RuntimeEnvironment.getApplication().getCacheDir();
            open(screen, null);
            // Deleted first so the read below sees this screen's save, not the previous one's.
            jpg.delete();
            detail(0).findViewById(R.id.bll_download).performClick();
            frames(500);
            assertEquals("Saved successfully Fire", ShadowToast.getTextOfLatestToast());
            byte[] bytes = Files.readAllBytes(jpg.toPath());
            // 0xFFD8 is the JPEG start-of-image marker.
            assertEquals(0xFFD8, ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
        }
    }

    @Test
    public void saveIntoMissingFolderEndsProgressWithErrorToast() {
        main(0);
        // A folder that does not exist under the cache directory makes the save fail.
        MainActivity.appDirectory = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing/folder");
        DetailWallpaperActivity detail = detail(0);
        detail.findViewById(R.id.bll_download).performClick();
        frames(500);
        // The failure path must hide the progress bar as well as show the toast.
        assertEquals(View.GONE, detail.progressBar.getVisibility());
        assertEquals("Error saving wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveFromFavNamesTheFileAfterThatWallpaper() {
        MainActivity main = main(0);
        tap(main, ((SearchFragment) main.pagerAdapter.getItem(0)).recyclerView, 2).findViewById(R.id.favorite).performClick();
        main = main(2);
        // Phantom's entry saves as Shadow, its category name, while Recent position 0 would give
        // Fire, so the name follows the favorite the tap opened.
        tap(main, ((WallpaperListFragment) main.pagerAdapter.getItem(2)).recyclerView, 0).findViewById(R.id.download).performClick();
        assertEquals("Saved successfully Shadow", ShadowToast.getTextOfLatestToast());
    }
}
