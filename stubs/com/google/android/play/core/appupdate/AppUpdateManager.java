// Stand-in for Play Core's AppUpdateManager: getAppUpdateInfo, registerListener, unregisterListener, startUpdateFlowForResult, completeUpdate.
// Without a test's AppUpdateManagerFactory.setUpdate, the store answers UPDATE_NOT_AVAILABLE.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    private final Context context;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    /**
     * Install-state events come only from writes to the install_status preference, not from a
     * download; each listener gets its own post on the main thread.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener watcher = (prefs, key) -> {
        if (!"install_status".equals(key)) return;
        InstallState state = new InstallState(prefs.getInt(key, InstallStatus.UNKNOWN));
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStateUpdate(state));
        }
    };

    AppUpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    static SharedPreferences state(Context context) {
        return context.getSharedPreferences("play_core_stand_in", 0);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        if (listeners.isEmpty()) state(context).registerOnSharedPreferenceChangeListener(watcher);
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) state(context).unregisterOnSharedPreferenceChangeListener(watcher);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        SharedPreferences prefs = state(context);
        int availability = prefs.getInt("update_availability", UpdateAvailability.UPDATE_NOT_AVAILABLE);
        int version = 0;
        try {
            version = (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
        }
        // When an update is available, its version is the installed version code plus one, so 41
        // gives 42; otherwise it is 0.
        return new Task<>(new AppUpdateInfo(context.getPackageName(), availability == UpdateAvailability.UPDATE_AVAILABLE ? version + 1 : 0,
                availability, prefs.getInt("install_status", InstallStatus.UNKNOWN)));
    }

    /** The app asks for a flexible update (type 0, request code 17326): the store's dialog is logged (tag "PlayCore"). */
    public void startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Unlike Play Core, this only logs: nothing is downloaded and no install status changes.
        Log.i("PlayCore", "Flexible update flow started for " + info.packageName());
    }

    /** The downloaded update is installed; no further update is then available. */
    public void completeUpdate() {
        state(context).edit().putInt("update_availability", UpdateAvailability.UPDATE_NOT_AVAILABLE).putInt("install_status", InstallStatus.INSTALLED).commit();
    }
}
