/*
 * Completion listener for MainActivity's review info request that starts the in-app review flow
 * once that request succeeds.
 */
package com.norraria.demon_wallpaper;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class MainReviewListener implements OnCompleteListener<ReviewInfo>
{
    public final MainActivity mainActivity;

    public MainReviewListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task)
    {
        // Nothing happens unless task.isSuccessful() holds, so getResult is read only in that case.
        if (task.isSuccessful())
        {
            // The ReviewInfo is stored on the activity before launchReviewFlow, which receives
            // that same stored object. The flow's failure and completion go to
            // ReviewFailureListener and ReviewCompleteListener, whose bodies are empty, so the
            // outcome of the flow is never acted on.
            mainActivity.reviewInfo = task.getResult();
            Task<Void> reviewFlow = mainActivity.reviewManager
                    .launchReviewFlow(mainActivity, mainActivity.reviewInfo);
            reviewFlow.addOnFailureListener(new ReviewFailureListener());
            reviewFlow.addOnCompleteListener(new ReviewCompleteListener());
        }
    }
}
