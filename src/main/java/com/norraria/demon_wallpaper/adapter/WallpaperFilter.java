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
        String strSearch = constraint.toString();

        if (strSearch.isEmpty()) {
            WallpaperAdsAdapter.filteredWallpapers = WallpaperAdsAdapter.originalWallpapers;
        } else {
            String query = strSearch.toLowerCase();
            ArrayList<Category> resultList = new ArrayList<>();

            for (Category row : WallpaperAdsAdapter.originalWallpapers) {
                if (row.title.toLowerCase().contains(query) ||
                        row.description.toLowerCase().contains(query)) {
                    resultList.add(row);
                }
            }
            WallpaperAdsAdapter.filteredWallpapers = resultList;
        }

        FilterResults results = new FilterResults();
        results.values = WallpaperAdsAdapter.filteredWallpapers;

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        WallpaperAdsAdapter.filteredWallpapers = (ArrayList<Category>) results.values;
        adapter.notifyDataSetChanged();
    }
}
