/*
 * Reports a failed Volley request made from HomeActivity as a toast on that activity.
 */
package com.norraria.demon_wallpaper;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class HomeErrorListener implements Response.ErrorListener
{
    public final HomeActivity homeActivity;

    public HomeErrorListener(HomeActivity activity)
    {
        this.homeActivity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // The duration 0 is Toast.LENGTH_SHORT, and the text is "Error" followed directly by the
        // error's toString().
        Toast.makeText(homeActivity, (new StringBuilder("Error")).append(error.toString()).toString(), 0).show();
    }
}
