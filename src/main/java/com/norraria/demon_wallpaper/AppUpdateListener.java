/*
 * Handles the result of a Play Core app-update query for MainActivity. When an update is available
 * and allows update type 0, it starts that update through the activity's appUpdateManager and then
 * hands a fresh info query to MainUpdateSuccessListener. A developer-triggered update already in
 * progress shows MainActivity's update snackbar, and any other state shows a short toast.
 */
package com.norraria.demon_wallpaper;

import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * MainActivity's counterpart of AppUpdateSuccessListener: starts an available update and then
 * hands the next info to MainUpdateSuccessListener, shows the snackbar for an update in progress,
 * or reports none.
 */
public final class AppUpdateListener implements OnSuccessListener {

    public final MainActivity activity;

    public AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onSuccess(Object appUpdateInfo) {
        AppUpdateInfo info = (AppUpdateInfo) appUpdateInfo;
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(0).build())) {
            try {
                // 17326 is the request code the flow's result returns under; if sending the intent
                // throws, the follow-up info query below is never registered.
                activity.appUpdateManager.startUpdateFlowForResult(info, 0, activity, 17326);
                activity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainUpdateSuccessListener(activity));
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            MainActivity.showUpdateSnackbar(activity);
        } else {
            Toast.makeText(activity, "No Update Available", Toast.LENGTH_SHORT).show();
        }
    }
}
