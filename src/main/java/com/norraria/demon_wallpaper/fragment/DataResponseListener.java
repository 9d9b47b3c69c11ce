/*
 * Volley success callback for SearchFragment's data request. After closing the dialog, it parses
 * the body's "Data" array and appends one Category per entry, built from name_category, id, title
 * and image, to the fragment's wallpapers list. Once every entry is read, it builds a
 * WallpaperAdsAdapter over that list and sets it on the fragment's grid. Assigning
 * wallpaperAdapter here is what lets SearchQueryListener start filtering.
 */
package com.norraria.demon_wallpaper.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.norraria.demon_wallpaper.adapter.WallpaperAdsAdapter;
import com.norraria.demon_wallpaper.model.Category;

public final class DataResponseListener implements Response.Listener {
    public final SearchFragment fragment;
    public final ProgressDialog dialog;

    public DataResponseListener(SearchFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        this.dialog.dismiss();
        int i = 0;
        try {
            JSONObject root = new JSONObject(json);
            JSONArray items = root.getJSONArray("Data");
            // i advances at the end of each pass. An empty "Data" array therefore sets an adapter
            // over an empty list at once, and two entries set it when i reaches 2.
            for (; ; ) {
                if (i >= items.length()) {
                    this.fragment.wallpaperAdapter = new WallpaperAdsAdapter(fragment.getContext(), this.fragment.wallpapers);
                    this.fragment.recyclerView.setAdapter(this.fragment.wallpaperAdapter);
                    return;
                }
                JSONObject item = items.getJSONObject(i);
                int id = item.getInt("id");
                String name = item.getString("name_category");
                String title = item.getString("title");
                String image = item.getString("image");
                Category category = new Category(name, id, title, image);
                this.fragment.wallpapers.add(category);
                i += 1;
            }
        } catch (JSONException e) {
            // A malformed body or a missing key ends parsing here; no adapter is set and the error
            // text is shown.
            e.printStackTrace();
            Toast.makeText(this.fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

}
