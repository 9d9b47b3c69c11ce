// Stand-in for Play Core's AppUpdateManagerFactory: create(context); setUpdate is the test hook that makes an update available or downloaded.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.install.model.InstallStatus;

public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }

    /**
     * Test hook: what the store reports for this app from now on (UpdateAvailability, InstallStatus);
     * registered install-state listeners hear a changed install status. Kept in the app's preferences,
     * so a fresh Robolectric test starts with no update available.
     */
    public static void setUpdate(Context context, int updateAvailability, int installStatus) {
        SharedPreferences state = AppUpdateManager.state(context);
        SharedPreferences.Editor edit = state.edit().putInt("update_availability", updateAvailability);
        if (installStatus != state.getInt("install_status", InstallStatus.UNKNOWN)) edit.putInt("install_status", installStatus);
        edit.commit();
    }
}
