// Stand-in for Play Core's InstallStatus constants.
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int UNKNOWN = 0, INSTALLED = 4, DOWNLOADED = 11;
}
