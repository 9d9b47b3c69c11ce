package com.norraria.demon_wallpaper.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley failure callback for the "More" request; shows the error text in a toast.
 */
public final class MoreErrorListener implements Response.ErrorListener {
    public final MoreFragment fragment;

    public MoreErrorListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MoreFragment moreFragment = this.fragment;
        StringBuilder message = new StringBuilder().append("Error");
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(moreFragment.getActivity(), message.append(error.toString()).toString(), 0).show();
    }

}
