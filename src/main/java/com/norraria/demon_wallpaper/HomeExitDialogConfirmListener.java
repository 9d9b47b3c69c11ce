/*
 * Dialog button listener that finishes HomeActivity, whatever button index is passed; the dialog
 * itself is not dismissed explicitly here.
 */
package com.norraria.demon_wallpaper;

import android.content.DialogInterface;

public final class HomeExitDialogConfirmListener implements DialogInterface.OnClickListener
{
    public final HomeActivity homeActivity;

    public HomeExitDialogConfirmListener(HomeActivity activity)
    {
        this.homeActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        homeActivity.finish();
    }
}
