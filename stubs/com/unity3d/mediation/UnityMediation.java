// Stand-in for the Unity Mediation SDK's public entry point (com.unity3d.mediation.UnityMediation):
// initialization always completes, reported on the main thread.
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

public final class UnityMediation {
    private UnityMediation() {}

    public static void initialize(InitializationConfiguration configuration) {
        // Ignores the game id the real SDK initializes with.
        IInitializationListener listener = configuration.initializationListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
        }
    }
}
