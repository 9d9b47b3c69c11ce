/*
 * On click, calls completeUpdate on MainMoreActivity's appUpdateManager, which in Play Core
 * installs an already downloaded flexible update and restarts the app.
 */
package com.norraria.demon_wallpaper;

import android.view.View;

public final class MainMoreAdClickListener implements View.OnClickListener
{
    public final MainMoreActivity moreActivity;

    public MainMoreAdClickListener(MainMoreActivity activity)
    {
        this.moreActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        moreActivity.appUpdateManager.completeUpdate();
    }
}
