/*
 * Play Core success listener for MainActivity's update info query. The result is cast to
 * AppUpdateInfo, and only install status 11 leads to MainActivity.showUpdateSnackbar with the held
 * activity; every other status is ignored.
 */
package com.norraria.demon_wallpaper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class MainUpdateSuccessListener implements OnSuccessListener
{
    public final MainActivity mainActivity;

    public MainUpdateSuccessListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    @Override
    public final void onSuccess(Object result)
    {
        // install status 11: update downloaded
        if (((AppUpdateInfo) result).installStatus() == 11)
        {
            MainActivity.showUpdateSnackbar(mainActivity);
        }
    }
}
