/*
 * Video lifecycle callback whose end-of-video hook is empty, so playback finishing triggers
 * nothing.
 */
package com.norraria.demon_wallpaper;

import com.google.android.gms.ads.VideoController;

public final class AdVideoEndCallback extends VideoController.VideoLifecycleCallbacks
{
    @Override
    public final void onVideoEnd() {}
}
