/*
 * Reports a failed Volley request made from SplashActivity as a toast on that activity.
 */
package com.norraria.demon_wallpaper;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SplashErrorListener implements Response.ErrorListener
{
    public final SplashActivity splashActivity;

    public SplashErrorListener(SplashActivity activity)
    {
        this.splashActivity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // The duration 0 is Toast.LENGTH_SHORT, and the text is "Error" followed directly by the
        // error's toString(), with no separator.
        Toast.makeText(splashActivity, (new StringBuilder("Error")).append(error.toString()).toString(), 0).show();
    }
}
