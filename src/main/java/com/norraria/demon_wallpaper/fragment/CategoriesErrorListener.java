package com.norraria.demon_wallpaper.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley failure callback for the category request; closes the loading dialog and shows the
 * error text in a toast.
 */
public final class CategoriesErrorListener implements Response.ErrorListener {
    public final CategoryFragment fragment;
    public final ProgressDialog dialog;

    public CategoriesErrorListener(CategoryFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.dialog.dismiss();
        CategoryFragment categoryFragment = this.fragment;
        StringBuilder message = new StringBuilder().append("Error");
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(categoryFragment.getActivity(), message.append(error.toString()).toString(), 0).show();
    }

}
