package com.norraria.demon_wallpaper;

import android.widget.Toast;

/**
 * Shows the Volley error as a short toast. The bundled asset is not loaded as a fallback.
 */
public final class MainErrorListener implements com.android.volley.p.a {
    public final MainMoreActivity activity;
    public MainErrorListener(MainMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.android.volley.s error) {
        String s = "Error" + error.toString();
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
