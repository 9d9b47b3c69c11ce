package com.norraria.demon_wallpaper.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley failure callback for the category request; shows the error text in a toast.
 */
public final class CategoriesErrorListener implements Response.ErrorListener {
    public final CategoryFragment fragment;

    public CategoriesErrorListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CategoryFragment categoryFragment = this.fragment;
        StringBuilder message = new StringBuilder().append("Error");
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(categoryFragment.getActivity(), message.append(error.toString()).toString(), 0).show();
    }

}
