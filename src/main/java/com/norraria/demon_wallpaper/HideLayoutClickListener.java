/*
 * Click listener that makes the RelativeLayout given at construction invisible, keeping its space
 * in the layout, whatever view was clicked.
 */
package com.norraria.demon_wallpaper;

import android.view.View;
import android.widget.RelativeLayout;

public final class HideLayoutClickListener implements View.OnClickListener {
    private final RelativeLayout layout;

    public HideLayoutClickListener(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.INVISIBLE);
    }
}
