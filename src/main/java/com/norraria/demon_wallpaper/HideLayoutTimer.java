/*
 * Sets a given layout to GONE once a 2.5 second countdown started with start() finishes, and
 * ignores every tick.
 */
package com.norraria.demon_wallpaper;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

public final class HideLayoutTimer extends CountDownTimer {
    public final RelativeLayout layout;

    public HideLayoutTimer(RelativeLayout relativeLayout) {
        // The total is 2500 ms with a tick every 1000 ms, and only onFinish has an effect.
        super(2500, 1000);
        this.layout = relativeLayout;
    }

    @Override
    public final void onFinish() {
        this.layout.setVisibility(View.GONE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
