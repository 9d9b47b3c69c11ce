// Stand-in for Play Core's ReviewManager: the review flow completes.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    ReviewManager() {}

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    /** Completes (the review dialog is logged, tag "PlayCore"). */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        Log.i("PlayCore", "Review flow launched");
        return new Task<>(null);
    }
}
