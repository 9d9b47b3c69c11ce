/*
 * Forwards every change and submit of the search text to the filter of SearchFragment's
 * wallpaperAdapter, so the grid narrows as the user types.
 */
package com.norraria.demon_wallpaper.fragment;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // wallpaperAdapter is assigned only once the data is parsed; until then there is nothing
        // to filter.
        if (this.fragment.wallpaperAdapter != null) {
            this.fragment.wallpaperAdapter.getFilter().filter(query);
        }
        // Returning false from both methods tells the SearchView that the listener did not consume
        // the event, so its default handling still runs.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        if (this.fragment.wallpaperAdapter != null) {
            this.fragment.wallpaperAdapter.getFilter().filter(query);
        }
        return false;
    }
}
