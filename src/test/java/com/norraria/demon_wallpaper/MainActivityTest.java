/*
 * Checks that MainActivity and MainMoreActivity build their tab strip and pager from
 * on_off_more_app. tabs() sets the value, builds a fresh activity and pairs each tab label with
 * the simple class name of the page the adapter returns at that index, with "Fragment" removed, so
 * one string captures both order and content. The expectations show that "0" gives all four tabs,
 * "1" drops More Apps, "2" keeps a More Apps tab with a Blank page but drops Category, and "3"
 * keeps More but drops Category. The two screens differ only in where More Apps sits: second on
 * Main, first on MainMore.
 */
package com.norraria.demon_wallpaper;

import static org.junit.Assert.assertEquals;


import com.norraria.demon_wallpaper.config.AdConfig;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norraria.demon_wallpaper.adapter.CategoryPagerAdapter;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        // The offline splash fills AdConfig from the asset first, so the values set after it win.
        TestSupport.offlineConfig();
        AdConfig.statusApp = "0";
        AdConfig.selectAdsInterstitial = "UNITY";
        AdConfig.selectAdsBanner = "UNITY";
        AdConfig.selectAdsNative = "UNITY";
    }

    @After
    public void leave() {
        TestSupport.leaveApp();
    }

    /** The tab texts of the screen for on_off_more_app = set, each with the page it shows. */
    static String tabs(Class<? extends AppCompatActivity> screen, String set) {
        // Set before setup(), which is when the tabs checked below are created.
        AdConfig.onOffMoreApp = set;
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tab i and adapter item i are paired by index, so any disagreement between strip and
        // pager shows up as a wrong label=page pair.
        CategoryPagerAdapter pages = (CategoryPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // For "2" on MainActivity, index 1 is labelled More Apps and its page's class name
            // reads Blank once "Fragment" is stripped, giving "More Apps=Blank|".
            sb.append(tabs.getTabAt(i).getText()).append('=').append(pages.getItem(i).getClass().getSimpleName().replace("Fragment", "")).append('|');
        }
        return sb.toString();
    }

    @Test
    public void mainTabsFollowOnOffMoreApp() {
        assertEquals("Recent=Search|More Apps=More|Favorite=WallpaperList|Category=Category|", tabs(MainActivity.class, "0"));
        assertEquals("Recent=Search|Favorite=WallpaperList|Category=Category|", tabs(MainActivity.class, "1"));
        assertEquals("Recent=Search|More Apps=Blank|Favorite=WallpaperList|", tabs(MainActivity.class, "2"));
        assertEquals("Recent=Search|More Apps=More|Favorite=WallpaperList|", tabs(MainActivity.class, "3"));
    }

    @Test
    public void mainMoreTabsFollowOnOffMoreApp() {
        assertEquals("More Apps=More|Recent=Search|Favorite=WallpaperList|Category=Category|", tabs(MainMoreActivity.class, "0"));
        assertEquals("Recent=Search|Favorite=WallpaperList|Category=Category|", tabs(MainMoreActivity.class, "1"));
        assertEquals("More Apps=Blank|Recent=Search|Favorite=WallpaperList|", tabs(MainMoreActivity.class, "2"));
        assertEquals("More Apps=More|Recent=Search|Favorite=WallpaperList|", tabs(MainMoreActivity.class, "3"));
    }
}
