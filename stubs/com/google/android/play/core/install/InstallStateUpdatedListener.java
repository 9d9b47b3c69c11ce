// Stand-in for Play Core's InstallStateUpdatedListener; the app overrides onStateUpdate or its erased form a(Object); the SDK calls a.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    default void a(Object state) {
        onStateUpdate((InstallState) state);
    }

    default void onStateUpdate(InstallState state) {}
}
