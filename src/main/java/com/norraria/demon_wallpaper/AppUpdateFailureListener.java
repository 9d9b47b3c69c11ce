/*
 * Play Core failure listener that ignores the exception, so failures pass silently.
 */
package com.norraria.demon_wallpaper;

import com.google.android.play.core.tasks.OnFailureListener;

public final class AppUpdateFailureListener implements OnFailureListener
{
    @Override
    public final void onFailure(Exception e) {}
}
