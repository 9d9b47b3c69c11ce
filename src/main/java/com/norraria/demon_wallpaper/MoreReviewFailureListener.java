/*
 * Review flow failure listener that ignores the exception it receives.
 */
package com.norraria.demon_wallpaper;

import com.google.android.play.core.tasks.OnFailureListener;

public final class MoreReviewFailureListener implements OnFailureListener
{
    @Override
    public final void onFailure(Exception task) {}
}
