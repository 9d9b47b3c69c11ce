// Stand-in for Play Core's AppUpdateOptions: c(type) = newBuilder, Builder.a() = build.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    final int appUpdateType;

    AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static Builder c(int appUpdateType) {
        return new Builder(appUpdateType);
    }

    public static class Builder {
        private final int appUpdateType;

        Builder(int appUpdateType) {
            this.appUpdateType = appUpdateType;
        }

        public AppUpdateOptions a() {
            return new AppUpdateOptions(appUpdateType);
        }
    }
}
