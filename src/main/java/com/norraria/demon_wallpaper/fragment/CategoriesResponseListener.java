/*
 * Volley success callback for CategoryFragment's category request. It closes the loading dialog,
 * then parses the body as a JSON object and turns each entry of its "Categories" array into a
 * CategoryItem. Each item is appended to the fragment's categories list, and only after the last
 * entry does it build a CategoryAdapter over that list and set it on the fragment's grid. Because
 * it writes into the fragment's public fields, categories and recyclerView must be set before the
 * request is queued.
 */
package com.norraria.demon_wallpaper.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.norraria.demon_wallpaper.adapter.CategoryAdapter;
import com.norraria.demon_wallpaper.model.CategoryItem;

public final class CategoriesResponseListener implements Response.Listener {
    public final CategoryFragment fragment;
    public final ProgressDialog dialog;

    public CategoriesResponseListener(CategoryFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        this.dialog.dismiss();
        int j = 0;
        int i = 0;
        try {
            JSONObject root = new JSONObject(json);
            JSONArray items = root.getJSONArray("Categories");
            // The loop ends only through the bounds check. With three entries, indices 0, 1 and 2
            // are appended, and at i = 3 the adapter is set and the method returns.
            for (i = j; ; i++) {
                if (i >= items.length()) {
                    this.fragment.categoryAdapter = new CategoryAdapter(this.fragment.getContext(), this.fragment.categories);
                    this.fragment.recyclerView.setAdapter(fragment.categoryAdapter);
                    return;
                }
                JSONObject item = items.getJSONObject(i);
                int id = item.getInt("id");
                String name = item.getString("name_category");
                String image = item.getString("image");
                CategoryItem categoryItem = new CategoryItem(name, image);
                this.fragment.categories.add(categoryItem);
            }
        } catch (JSONException e) {
            // A malformed body or a missing key ends parsing here; no adapter is set and the error
            // text is shown.
            e.printStackTrace();
            Toast.makeText(this.fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

}
