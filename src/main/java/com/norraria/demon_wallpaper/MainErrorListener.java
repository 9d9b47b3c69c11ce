/*
 * Reports a failed Volley request from MainMoreActivity as a short toast made of "Error" followed
 * by the error's text; nothing is retried.
 */
package com.norraria.demon_wallpaper;

import android.widget.Toast;

public final class MainErrorListener implements com.android.volley.Response.ErrorListener {
    public final MainMoreActivity activity;
    public MainErrorListener(MainMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        String s = "Error" + error.toString();
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
