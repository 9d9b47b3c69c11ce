/*
 * Checks that typing into the toolbar's SearchView narrows the recent grid on the first pager
 * page. search sets the query, then alternates short sleeps, which let the filter thread finish,
 * with main-looper time, which runs what the filter posts. It stops when the grid reads as wanted
 * or the tries run out. titles reads only the grid's child views, which RecyclerView creates for
 * visible rows, so the tall screen qualifier lets all four items be laid out at once.
 */
package com.norraria.demon_wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.norraria.demon_wallpaper.config.AdConfig;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norraria.demon_wallpaper.MainActivity;
import com.norraria.demon_wallpaper.MainActivityTest;
import com.norraria.demon_wallpaper.R;
import com.norraria.demon_wallpaper.TestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchFragmentTest {
    /**
     * Joins each child's txtWall text with a '|' after it, so two children give "Phantom|Eclipse|"
     * and an empty grid gives "".
     */
    static String titles(RecyclerView grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            sb.append(((TextView) grid.getChildAt(i).findViewById(R.id.txtWall)).getText()).append('|');
        }
        return sb.toString();
    }

    /** Types the query; the filter runs on its own thread and publishes on the main looper. */
    static String search(SearchView view, RecyclerView grid, String query, String want) throws InterruptedException {
        // false: the query text changes, which runs the filter, but it is not submitted.
        view.setQuery(query, false);
        // At most 300 rounds of a 10 ms sleep plus 20 ms of looper time, about 3 s of real
        // waiting. On timeout the last reading is returned, so the assertion shows what the grid
        // actually holds.
        for (int i = 0; i < 300 && !want.equals(titles(grid)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return titles(grid);
    }

    @After
    public void leave() {
        TestSupport.leaveApp();
    }

    @Test
    public void searchNarrowsRecentGridByTitleOrCategory() throws InterruptedException {
        TestSupport.offlineConfig();
        AdConfig.statusApp = "0";
        AdConfig.onOffMoreApp = "0";
        AdConfig.selectAdsInterstitial = "UNITY";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 ms of looper time lets the screen's first load fill the grid before any query is
        // typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView grid = ((SearchFragment) main.pagerAdapter.getItem(0)).recyclerView;
        SearchView view = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        // The match ignores case: "EMB" finds Ember.
        assertEquals("Ember|", search(view, grid, "EMB", "Ember|"));
        // "shadow" appears in neither title, so Phantom and Eclipse match on their category.
        assertEquals("Phantom|Eclipse|", search(view, grid, "shadow", "Phantom|Eclipse|"));
        // An empty query brings back all four items in their first order.
        assertEquals("Inferno|Ember|Phantom|Eclipse|", search(view, grid, "", "Inferno|Ember|Phantom|Eclipse|"));
    }
}
