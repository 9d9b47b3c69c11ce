/*
 * Play Core success listener for MainMoreActivity's update info query. The result is cast to
 * AppUpdateInfo, and only install status 11 leads to MainMoreActivity.showUpdateSnackbar with the
 * held activity; every other status is ignored.
 */
package com.norraria.demon_wallpaper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class MainMoreUpdateSuccessListener implements OnSuccessListener
{
    public final MainMoreActivity moreActivity;

    public MainMoreUpdateSuccessListener(MainMoreActivity activity)
    {
        this.moreActivity = activity;
    }

    @Override
    public final void onSuccess(Object result)
    {
        // install status 11: update downloaded
        if (((AppUpdateInfo) result).installStatus() == 11)
        {
            MainMoreActivity.showUpdateSnackbar(moreActivity);
        }
    }
}
