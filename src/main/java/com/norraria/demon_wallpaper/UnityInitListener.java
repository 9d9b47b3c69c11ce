/*
 * Receives Unity mediation's start-up result from MainActivity.onCreate; both callbacks are empty,
 * so success or failure changes nothing.
 */
package com.norraria.demon_wallpaper;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.errors.SdkInitializationError;

public final class UnityInitListener implements IInitializationListener {

    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(SdkInitializationError initializationError, String errorMessage) {

    }
}
