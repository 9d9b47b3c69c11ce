package com.norraria.demon_wallpaper;

import android.widget.Toast;

/**
 * Shows the Volley error as a short toast. No other recovery happens for the category request.
 */
public final class CategoryErrorListener implements com.android.volley.p.a {
    public final CategoryActivity activity;
    public CategoryErrorListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.android.volley.s error) {
        String s = "Error" + error.toString();
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
