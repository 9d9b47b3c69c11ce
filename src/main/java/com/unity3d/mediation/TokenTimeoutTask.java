/*
 * Timer task that reports a header bidding token timeout when no result has arrived first.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenTimeoutTask extends TimerTask {
    public final long timeoutMillis;
    public final IHeaderBiddingTokenFetchListener listener;
    public final AtomicBoolean fired;
    public TokenTimeoutTask(AtomicBoolean fired, DefaultLoadScheduler.TokenFetchListener listener, long timeoutMillis) {
        this.fired = fired;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }
    @Override
    public final void run() {
        // Runs on the timer's thread after timeoutMillis. If the flag is still false, it claims it
        // and fails with AD_NETWORK_TIMED_OUT. For example, a 3000 ms timeout gives the message
        // "Failed to retrieve token in 3000 ms."
        if (this.fired.compareAndSet(false, true)) {
            this.listener.onHeaderBiddingTokenFailed(HeaderBiddingTokenError.AD_NETWORK_TIMED_OUT, "Failed to retrieve token in " + this.timeoutMillis + " ms.");
        }
    }
}
