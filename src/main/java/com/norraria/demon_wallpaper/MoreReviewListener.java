/*
 * Completion listener for MainMoreActivity's review info request that starts the in-app review
 * flow once that request succeeds.
 */
package com.norraria.demon_wallpaper;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class MoreReviewListener implements OnCompleteListener<ReviewInfo>
{
    public final MainMoreActivity moreActivity;

    public MoreReviewListener(MainMoreActivity activity)
    {
        this.moreActivity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task)
    {
        // Nothing happens unless task.isSuccessful() holds, so getResult is read only in that case.
        if (task.isSuccessful())
        {
            // The ReviewInfo is kept on the activity, and that stored object is what
            // launchReviewFlow receives. The flow's outcome goes to MoreReviewFailureListener and
            // MoreReviewCompleteListener, both of which have empty bodies, so neither success nor
            // failure of the flow leads to any further action.
            moreActivity.reviewInfo = task.getResult();
            Task<Void> reviewFlow = moreActivity.reviewManager
                    .launchReviewFlow(moreActivity, moreActivity.reviewInfo);
            reviewFlow.addOnFailureListener(new MoreReviewFailureListener());
            reviewFlow.addOnCompleteListener(new MoreReviewCompleteListener());
        }
    }
}
