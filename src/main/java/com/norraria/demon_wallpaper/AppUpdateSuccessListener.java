/*
 * Receives the Play Core update info that MainMoreActivity.onCreate asks for, and picks one of
 * three outcomes from its update availability. If an update is available and the update type built
 * from option 0 is allowed, it starts the update flow through the activity's appUpdateManager with
 * request code 17326, which onActivityResult matches, and then queries the update info again. If
 * an update the app started is already running, it shows the restart snackbar. In every other case
 * it shows a toast.
 */
package com.norraria.demon_wallpaper;

import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class AppUpdateSuccessListener implements OnSuccessListener {

    /**
     * Holds the activity that each branch uses for its update manager, views and context;
     * appUpdateManager must be set before this listener fires.
     */
    public final MainMoreActivity activity;

    public AppUpdateSuccessListener(MainMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onSuccess(Object appUpdateInfo) {
        // The Play Core task passes an untyped result, so this cast assumes the listener is only
        // ever attached to a getAppUpdateInfo task.
        AppUpdateInfo info = (AppUpdateInfo) appUpdateInfo;
        Log.d("appUpdateInfo :", "packageName :" + info.packageName() + ", availableVersionCode :" + info.availableVersionCode() + ", updateAvailability :" + info.updateAvailability() + ", installStatus :" + info.installStatus());
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(0).build())){
            //request the update.
            MainMoreActivity mainActivity = this.activity;

            try {
                mainActivity.appUpdateManager.startUpdateFlowForResult(info, 0, mainActivity, 17326);
                // After the flow starts, a second info query is chained and its result goes to a
                // MainMoreUpdateSuccessListener bound to the same activity.
                mainActivity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainMoreUpdateSuccessListener(mainActivity));

            } catch (IntentSender.SendIntentException e) {
                // A failure to launch the flow is only printed, so the user sees no toast and
                // nothing retries.
                e.printStackTrace();
            }
        } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // An in-app update is already running.
            Log.d("Update","3");
            MainMoreActivity.showUpdateSnackbar(activity);
        } else {
            Toast.makeText(this.activity, "No Update Available", Toast.LENGTH_SHORT).show();
            Log.d("NoUpdateAvailable", "update is not there ");
        }
    }
}
