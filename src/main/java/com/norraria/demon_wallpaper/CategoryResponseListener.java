/*
 * Turns the JSON string from a Volley category request into CategoryActivity's wallpaper list.
 * Entries in "Data" are kept only when their name_category equals
 * CategoryAdapter.selectedCategory. Kept entries are appended to the activity's categories list
 * and shown through a new WallpaperAdsAdapter on its recycler view. The loading dialog is
 * dismissed first, so it closes whether or not parsing succeeds.
 */
package com.norraria.demon_wallpaper;

import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.norraria.demon_wallpaper.adapter.CategoryAdapter;
import com.norraria.demon_wallpaper.adapter.WallpaperAdsAdapter;
import com.norraria.demon_wallpaper.model.Category;

@SuppressWarnings("deprecation")
public final class CategoryResponseListener implements com.android.volley.Response.Listener {
    public final ProgressDialog dialog;
    public final CategoryActivity activity;

    public CategoryResponseListener(CategoryActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onResponse(Object jsonArray) {
        dialog.dismiss();
        try {
            // The response must be a String holding an object with a "Data" array; any other shape
            // throws JSONException and goes to the catch below.
            JSONObject object = new JSONObject((String) jsonArray);
            JSONArray categoryList = object.getJSONArray("Data");
            for (int i = 0; i < categoryList.length(); i++) {
                JSONObject jsonObject = categoryList.getJSONObject(i);
                // The match uses String.equals, so it is exact and case-sensitive. For example,
                // with selectedCategory "Anime", an entry named "anime" or "Nature" is skipped.
                if (jsonObject.getString("name_category").equals(CategoryAdapter.selectedCategory)) {
                    int id = jsonObject.getInt("id");
                    String category = jsonObject.getString("name_category");
                    String title = jsonObject.getString("title");
                    String thumb = jsonObject.getString("image");
                    Category cat = new Category(category, id, title, thumb);
                    // Items are appended to the activity's existing list, which is not cleared
                    // here, so each response adds to whatever earlier responses left in it.
                    activity.categories.add(cat);
                }
            }
            // A new adapter is set on every response. After a parse error, the previous adapter
            // stays in place and the error text is shown.
            activity.adapter = new WallpaperAdsAdapter(activity, activity.categories);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException ex) {
            ex.printStackTrace();
            Toast.makeText(activity, ex.toString(), Toast.LENGTH_LONG).show();
        }

    }
}
