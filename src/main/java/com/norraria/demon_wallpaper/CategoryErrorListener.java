package com.norraria.demon_wallpaper;

import android.widget.Toast;

/**
 * Shows the Volley error as a short toast. No other recovery happens for the category request.
 */
public final class CategoryErrorListener implements com.android.volley.Response.ErrorListener {
    public final CategoryActivity activity;
    public CategoryErrorListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        String s = "Error" + error.toString();
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
