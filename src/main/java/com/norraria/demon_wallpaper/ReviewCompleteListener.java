/*
 * Completion listener for a review flow task whose body is empty, so completion has no effect.
 */
package com.norraria.demon_wallpaper;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewCompleteListener implements OnCompleteListener<Void>
{
    @Override
    public final void onComplete(Task<Void> task) {}
}
