/*
 * Volley success callback for MoreFragment's request. It closes the loading dialog and parses the
 * body's "More" array, appending one MoreItem per entry, built from title, image and link, to the
 * fragment's moreItems list. After the last entry, it builds a MoreAdapter over that list and sets
 * it on the fragment's grid. It relies on moreItems and recyclerView having been set by
 * MoreFragment before the request was queued.
 */
package com.norraria.demon_wallpaper.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.norraria.demon_wallpaper.adapter.MoreAdapter;
import com.norraria.demon_wallpaper.model.MoreItem;

public final class MoreResponseListener implements Response.Listener {
    public final MoreFragment fragment;
    public final ProgressDialog dialog;

    public MoreResponseListener(MoreFragment fragment, ProgressDialog dialog) {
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
            JSONArray items = root.getJSONArray("More");
            // The loop leaves only through the bounds check. With four entries, indices 0 to 3 are
            // appended, and at i = 4 the adapter is set and the method returns.
            for (i = j; ; i++) {
                if (i >= items.length()) {
                    this.fragment.moreAdapter = new MoreAdapter(this.fragment.getContext(), this.fragment.moreItems);
                    this.fragment.recyclerView.setAdapter(this.fragment.moreAdapter);
                    return;
                }

                JSONObject item = items.getJSONObject(i);
                int id = item.getInt("id");
                String title = item.getString("title");
                String image = item.getString("image");
                String link = item.getString("link");
                MoreItem moreItem = new MoreItem(title, image, link);
                this.fragment.moreItems.add(moreItem);
            }
        } catch (JSONException e) {
            // A malformed body or a missing key ends parsing here; no adapter is set and the error
            // text is shown.
            e.printStackTrace();
            Toast.makeText(this.fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

}
