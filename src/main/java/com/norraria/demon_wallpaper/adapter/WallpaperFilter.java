/*
 * Filters the list for WallpaperAdsAdapter's search. performFiltering builds a matching subset of
 * the static originalWallpapers, and publishResults installs it as filteredWallpapers and
 * refreshes the adapter. An empty query restores the full list as the same object.
 */
package com.norraria.demon_wallpaper.adapter;

import android.widget.Filter;

import com.norraria.demon_wallpaper.model.Category;

import java.util.ArrayList;

public final class WallpaperFilter extends Filter {

    public final WallpaperAdsAdapter adapter;

    public WallpaperFilter(WallpaperAdsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // constraint must be non-null, since toString is called on it.
        String strSearch = constraint.toString();
        // Runs on the filter's own thread, so the shown list changes only in publishResults.
        ArrayList<Category> filtered;

        if (strSearch.isEmpty()) {
            filtered = WallpaperAdsAdapter.originalWallpapers;
        } else {
            String query = strSearch.toLowerCase();
            ArrayList<Category> resultList = new ArrayList<>();

            for (Category row : WallpaperAdsAdapter.originalWallpapers) {
                // Runs a case-insensitive substring test on the title or the description, so both
                // must be non-null. For query "Moon", the lowercased "moon" matches a title of
                // "Blue Moon Night".
                if (row.title.toLowerCase().contains(query) ||
                        row.description.toLowerCase().contains(query)) {
                    resultList.add(row);
                }
            }
            filtered = resultList;
        }

        FilterResults results = new FilterResults();
        results.values = filtered;

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        WallpaperAdsAdapter.filteredWallpapers = (ArrayList<Category>) results.values;
        // The whole list is redrawn, because positions from the previous list no longer apply.
        adapter.notifyDataSetChanged();
    }
}
