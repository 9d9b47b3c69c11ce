package com.norraria.demon_wallpaper;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.errors.SdkInitializationError;

/**
 * Both callbacks are empty, so the initialization outcome is never acted on.
 */
public final class UnityInitListener implements IInitializationListener {
    @Override
    public final void onInitializationComplete() {}
    @Override
    public final void onInitializationFailed(SdkInitializationError error, String message) {}
}
