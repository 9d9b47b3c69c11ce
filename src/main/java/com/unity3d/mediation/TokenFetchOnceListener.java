/*
 * Passes on the first header bidding token result and drops every later one. It shares an
 * AtomicBoolean with TokenTimeoutTask, so whichever of success, failure or timeout sets the flag
 * first reaches the listener. When the winner comes through here, it also cancels the timer so the
 * timer's thread ends.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenFetchOnceListener implements IHeaderBiddingTokenFetchListener {
    public final Timer timer;
    public final IHeaderBiddingTokenFetchListener listener;
    public final AtomicBoolean fired;
    public TokenFetchOnceListener(AtomicBoolean fired, DefaultLoadScheduler.TokenFetchListener listener, Timer timer) {
        this.fired = fired;
        this.listener = listener;
        this.timer = timer;
    }
    @Override
    public final void onHeaderBiddingTokenFailed(HeaderBiddingTokenError error, String message) {
        // compareAndSet lets only one of the competing paths through, even when they race on
        // different threads.
        if (this.fired.compareAndSet(false, true)) {
            this.listener.onHeaderBiddingTokenFailed(error, message);
            this.timer.cancel();
        }
    }
    @Override
    public final void onHeaderBiddingTokenReceived(String token) {
        if (this.fired.compareAndSet(false, true)) {
            this.listener.onHeaderBiddingTokenReceived(token);
            this.timer.cancel();
        }
    }
}
