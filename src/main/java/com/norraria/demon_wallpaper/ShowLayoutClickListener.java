/*
 * Click listener that makes the RelativeLayout given at construction visible on any click;
 * HideLayoutClickListener is its counterpart for hiding.
 */
package com.norraria.demon_wallpaper;

import android.view.View;
import android.widget.RelativeLayout;

public final class ShowLayoutClickListener implements View.OnClickListener {
    private final RelativeLayout layout;

    public ShowLayoutClickListener(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.VISIBLE);
    }
}
