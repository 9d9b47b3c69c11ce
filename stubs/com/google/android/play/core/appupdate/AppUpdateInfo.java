// Stand-in for Play Core's AppUpdateInfo.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final String packageName;
    private final int availableVersionCode, updateAvailability, installStatus;

    AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public String packageName() {
        return packageName;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** True when the update type of the options is allowed, i.e. an update is available. */
    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        // The options are ignored: unlike Play Core, any update type is allowed whenever
        // availability is UPDATE_AVAILABLE (2).
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
