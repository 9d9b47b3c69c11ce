/*
 * View click listener that finishes HomeActivity whenever the clicked view is pressed, ignoring
 * which view it is.
 */
package com.norraria.demon_wallpaper;

import android.view.View;

public final class HomeFinishClickListener implements View.OnClickListener
{
    public final HomeActivity homeActivity;

    public HomeFinishClickListener(HomeActivity activity)
    {
        this.homeActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        homeActivity.finish();
    }
}
