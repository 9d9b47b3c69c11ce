package com.norraria.demon_wallpaper.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley failure callback for the "More" request; closes the loading dialog and shows the
 * error text in a toast.
 */
public final class MoreErrorListener implements Response.ErrorListener {
    public final MoreFragment fragment;
    public final ProgressDialog dialog;

    public MoreErrorListener(MoreFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.dialog.dismiss();
        MoreFragment moreFragment = this.fragment;
        StringBuilder message = new StringBuilder().append("Error");
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(moreFragment.getActivity(), message.append(error.toString()).toString(), 0).show();
    }

}
