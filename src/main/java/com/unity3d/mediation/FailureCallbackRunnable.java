/*
 * Carries a failure callback's target, error and message as untyped fields and casts them only
 * when run, so a mismatched object fails with ClassCastException at that point.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadDispatcher;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

/**
 * The Unity failure callbacks posted to the UI thread, chosen by id: 4 tells a load dispatcher the
 * load failed, 5 tells an interstitial's show listener the show failed.
 */
public final class FailureCallbackRunnable implements Runnable {
    public final Object target;
    public final Object error;
    public final Object message;
    public final int id;

    public FailureCallbackRunnable(Object target, Object error, Object message, int id) {
        this.target = target;
        this.error = error;
        this.message = message;
        this.id = id;
    }

    @Override
    public final void run() {
        // Only 4 selects the load branch; every other id, not just 5, is treated as a show
        // failure, e.g. id 5 with a ShowError calls onInterstitialFailedShow with the listener's
        // interstitialAd.
        if (id == 4) {
            ((AdLoadDispatcher) target).onLoadFailed((LoadError) error, (String) message);
        } else {
            InterstitialShowListener listener = (InterstitialShowListener) target;
            listener.showListener.onInterstitialFailedShow(listener.interstitialAd, (ShowError) error, (String) message);
        }
    }
}
