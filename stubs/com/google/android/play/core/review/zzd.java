// Stand-in for Play Core's ReviewManager implementation (zzd): the review flow completes.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class zzd {
    private final zzi client;

    public zzd(zzi client) {
        this.client = client;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    /** requestReviewFlow */
    public Task<ReviewInfo> b() {
        return requestReviewFlow();
    }

    /** launchReviewFlow: completes (the review dialog is logged, tag "PlayCore"). */
    public Task<Void> a(Activity activity, ReviewInfo info) {
        Log.i("PlayCore", "Review flow launched");
        return new Task<>(null);
    }
}
