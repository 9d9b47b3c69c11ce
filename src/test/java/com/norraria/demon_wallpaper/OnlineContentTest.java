/*
 * Exercises the online paths: ContentServer is started before each test, and the app fetches its
 * config, exit promo, wallpaper, more-app and category lists over the network. Results are checked
 * after they land in AdConfig, in the fragments' adapters and in static lists. Unlike the offline
 * tests, only the library providers are installed and the network stays up. Most tests first call
 * splashFillsAdsConfigFromServer so AdConfig holds the server's values, and waitFor polls while
 * Volley's threads deliver. ContentServer.fail switches the server to errors and is reset in
 * stopServer.
 */
package com.norraria.demon_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.norraria.demon_wallpaper.config.AdConfig;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.norraria.demon_wallpaper.adapter.CategoryAdapter;
import com.norraria.demon_wallpaper.adapter.WallpaperAdsAdapter;
import com.norraria.demon_wallpaper.fragment.CategoryFragment;
import com.norraria.demon_wallpaper.fragment.MoreFragment;
import com.norraria.demon_wallpaper.fragment.SearchFragment;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The online branches: Volley reads the content hosts, which the test settings point at the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OnlineContentTest {
    @Before
    public void startServer() throws Exception {
        ContentServer.start();
        // Only providers, not offline(): the network has to stay available so the app goes to the
        // server.
        TestSupport.providers();
    }

    @After
    public void stopServer() {
        // fail is static, so resetting it keeps an error test from breaking the tests after it.
        ContentServer.fail = false;
        ContentServer.stop();
        TestSupport.leaveApp();
    }

    @Test
    public void splashFillsAdsConfigFromServer() {
        // Cleared so the wait below passes only once the splash has written a fresh value.
        AdConfig.intervalInterstitial = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.waitFor(() -> AdConfig.intervalInterstitial != null);
        // The server's interval is 2 where the asset's is 3, so these values show the fetch, not
        // the asset, was used.
        assertEquals("2", AdConfig.intervalInterstitial);
        assertEquals("ADMOB", AdConfig.selectAdsInterstitial);
    }

    @Test
    public void exitPromoFromServerFillsTheExitDialog() {
        splashFillsAdsConfigFromServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home fetches its promo after opening; the "(online)" title tells the server's promo
        // apart from the asset's.
        TestSupport.waitFor(() -> "Night Glider (online)".equals(AdConfig.promoteTitle));
        home.onBackPressed();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.txtJudul);
        assertEquals("Night Glider (online)", title.getText().toString());
    }

    @Test
    public void recentCategoryAndMoreGridsFillFromServer() {
        splashFillsAdsConfigFromServer();
        AdConfig.onOffMoreApp = "0";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        TestSupport.idle();
        SearchFragment recent = find(main, SearchFragment.class);
        MoreFragment more = find(main, MoreFragment.class);
        CategoryFragment category = find(main, CategoryFragment.class);
        // Each of the three adapters is checked only once its request has returned, so this waits
        // for every fetch.
        TestSupport.waitFor(() -> recent.wallpaperAdapter != null && more.moreAdapter != null && category.categoryAdapter != null);
        assertEquals("Lava Gate", WallpaperAdsAdapter.filteredWallpapers.get(0).title);
        assertEquals(6, recent.recyclerView.getAdapter().getItemCount());
        assertEquals("Night Glider", more.moreItems.get(0).title);
        assertEquals(3, category.categories.size());
        assertEquals("Lava", category.categories.get(0).title);
    }

    @Test
    public void serverErrorShowsTheErrorToastLeavesTheGridEmptyAndClosesEachLoadingDialog() {
        splashFillsAdsConfigFromServer();
        // Set after the splash, so the config fetch succeeds and only the content fetches fail.
        ContentServer.fail = true;
        AdConfig.onOffMoreApp = "0";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchFragment recent = find(main, SearchFragment.class);
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        // The toast text carries the Volley error's class name, hence the ServerError check.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ServerError"));
        assertEquals(null, recent.wallpaperAdapter);
        // Typing a search before any list arrived changes nothing.
        ((SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView()).setQuery("Lava", false);
        assertEquals(null, recent.wallpaperAdapter);

        // The loading dialogs of the tabs and of the category screen go away with their errors.
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        // CategoryActivity reads the chosen category from this static field.
        CategoryAdapter.selectedCategory = "Lava";
        Robolectric.buildActivity(CategoryActivity.class).setup();
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Four loading dialogs were shown in all, and the wait above made sure none is still up.
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
    }

    /**
     * Returns the first attached fragment of the given type, and fails with the type's name when
     * no tab holds one.
     */
    private static <T> T find(MainActivity main, Class<T> type) {
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
