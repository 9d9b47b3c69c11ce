package com.norraria.demon_wallpaper;

import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Closes the loading dialog and shows the Volley error as a short toast. No other recovery happens
 * for the category request.
 */
@SuppressWarnings("deprecation")
public final class CategoryErrorListener implements com.android.volley.Response.ErrorListener {
    public final CategoryActivity activity;
    public final ProgressDialog dialog;
    public CategoryErrorListener(CategoryActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        dialog.dismiss();
        String s = "Error" + error.toString();
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
