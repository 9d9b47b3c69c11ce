/*
 * On click, calls completeUpdate on MainActivity's appUpdateManager, which in Play Core installs
 * an already downloaded flexible update and restarts the app.
 */
package com.norraria.demon_wallpaper;

import android.view.View;

public final class MainAdClickListener implements View.OnClickListener
{
    public final MainActivity mainActivity;

    public MainAdClickListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        mainActivity.appUpdateManager.completeUpdate();
    }
}
