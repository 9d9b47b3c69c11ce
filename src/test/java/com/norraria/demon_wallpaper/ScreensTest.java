/*
 * Opens each screen offline on a tall 360x1600 dp display and checks its views and the text they
 * show. texts() walks a view tree depth first and joins every TextView's text with '|', and
 * HomeActivityTest reuses it; open() builds, sets up and briefly idles an activity so it is ready
 * for inspection. setUp runs the offline splash and then fixes the ad and on_off_more_app
 * settings, so every screen sees four tabs and the asset's content. The tall screen lets the grids
 * lay out every row, so texts() sees each item.
 */
package com.norraria.demon_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraria.demon_wallpaper.config.AdConfig;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norraria.demon_wallpaper.adapter.CategoryAdapter;
import com.norraria.demon_wallpaper.fragment.CategoryFragment;
import com.norraria.demon_wallpaper.fragment.MoreFragment;
import com.norraria.demon_wallpaper.fragment.SearchFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ScreensTest {
    @Before
    public void setUp() {
        TestSupport.offlineConfig();
        AdConfig.statusApp = "0";
        // With "0" both tab screens show all four tabs.
        AdConfig.onOffMoreApp = "0";
        AdConfig.selectAdsInterstitial = "UNITY";
        AdConfig.selectAdsBanner = "ADMOB";
        AdConfig.selectAdsNative = "ADMOB";
    }

    @After
    public void leave() {
        TestSupport.leaveApp();
    }

    /** Every visible text under a view, each followed by '|'. */
    static String texts(View v) {
        // A TextView's own text comes first, then its children's; visibility is not checked, so
        // hidden TextViews count too. A layout holding TextViews "Fire" and "Shadow" yields
        // "Fire|Shadow|".
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // 100 ms of looper time lets posted work, such as the offline reads, finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void everyScreenOpensWithItsViews() {
        String app = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // The splash's decor view must contain a TextView showing the app name.
        assertTrue(texts(open(SplashActivity.class, null).getWindow().getDecorView()).contains(app + "|"));

        HomeActivity home = open(HomeActivity.class, null);
        for (int id : new int[] {R.id.toolbar, R.id.cd_skin, R.id.cd_more, R.id.cd_share, R.id.cd_tutorial, R.id.cd_rate, R.id.cd_privacy}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }

        AdConfig.promoteTitle = null; // MainMoreActivity's own offline reader fills the exit promo too
        for (Activity tabs : new Activity[] {open(MainActivity.class, null), open(MainMoreActivity.class, null)}) {
            assertEquals(4, ((TabLayout) tabs.findViewById(R.id.tabLayout)).getTabCount());
            assertEquals(4, ((ViewPager) tabs.findViewById(R.id.viewPager)).getAdapter().getCount());
        }
        // Filled again by the screens just opened, since the field was cleared above.
        assertEquals("Night Moon Clock", AdConfig.promoteTitle);

        // CategoryActivity takes its title and filter from this static field.
        CategoryAdapter.selectedCategory = "Fire";
        CategoryActivity category = open(CategoryActivity.class, null);
        assertEquals("Fire", ((TextView) category.findViewById(R.id.txtTitleCat)).getText().toString());
        assertNotNull(category.findViewById(R.id.recWall));

        // The detail screen reads detailListSource and the position extra when it opens, so both
        // are set first.
        MainActivity.detailListSource = 1;
        DetailWallpaperActivity detail = open(DetailWallpaperActivity.class,
                new Intent(category, DetailWallpaperActivity.class).putExtra("position", 1));
        assertEquals("gray", detail.findViewById(R.id.favorite).getTag());
        for (int id : new int[] {R.id.imgWallDetail, R.id.imgWallDetail2, R.id.setwallpaper, R.id.download}) {
            assertTrue(detail.findViewById(id) instanceof ImageView);
        }

        PrivacyActivity privacy = open(PrivacyActivity.class, null);
        assertEquals(privacy.getString(R.string.privacy_policy), ((TextView) privacy.findViewById(R.id.privacy_text)).getText().toString());
    }

    @Test
    public void offlineReadersFillTheGridsFromTheAsset() {
        MainActivity main = open(MainActivity.class, null);
        // The recent grid lists all four asset wallpapers and the More grid the two asset apps, in
        // asset order.
        assertEquals("Inferno|Ember|Phantom|Eclipse|", texts(((SearchFragment) main.pagerAdapter.getItem(0)).recyclerView));
        assertEquals("Moon Clock|Rune Notes|", texts(((MoreFragment) main.pagerAdapter.getItem(1)).recyclerView));
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView categories = ((CategoryFragment) main.pagerAdapter.getItem(3)).recyclerView;
        assertEquals("Fire|Shadow|", texts(categories));

        // Tapping a category opens CategoryActivity on that category's wallpapers only.
        categories.getChildAt(1).findViewById(R.id.linearLayout).performClick();
        CategoryActivity category = open(CategoryActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Shadow|", texts(category.findViewById(R.id.txtTitleCat)));
        // Of the four wallpapers, only Shadow's two remain.
        assertEquals("Phantom|Eclipse|", texts(category.findViewById(R.id.recWall)));
    }
}
