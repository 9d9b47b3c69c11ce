// Stand-in for Play Core's AppUpdateInfo: a = packageName, b = availableVersionCode, c = updateAvailability, d = installStatus.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    public final String a;
    public final int b, c, d;

    AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus) {
        a = packageName;
        b = availableVersionCode;
        c = updateAvailability;
        d = installStatus;
    }

    /** Non-null when the update type of the options is allowed, i.e. an update is available. */
    public Object a(AppUpdateOptions options) {
        return c == UpdateAvailability.UPDATE_AVAILABLE ? options : null;
    }
}
