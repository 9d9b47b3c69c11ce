/*
 * Wraps one network's initialization adapter together with its context holder, network and mutable
 * init parameters, and holds its initialization state atomically. The state starts UNINITIALIZED
 * and is changed by AdapterInitializationListener when initialization ends.
 * requestHeaderBiddingToken races the adapter's token callback against a timer.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class InitializableAdapter implements AdapterHandle {
    public final IMediationInitializationAdapter adapter;
    /**
     * Atomic because initialization callbacks may run on other threads and update it with
     * compare-and-set.
     */
    public AtomicReference<AdapterInitializationState> state;
    public final AdNetwork adNetwork;
    public final AppContextHolder context;
    public Map<String, String> initParameters;

    public InitializableAdapter(AppContextHolder factory, IMediationInitializationAdapter adapter, AdNetwork adNetwork) {
        this.context = factory;
        this.adapter = adapter;
        this.adNetwork = adNetwork;
        this.initParameters = new HashMap<>();
        this.state = new AtomicReference<>(AdapterInitializationState.UNINITIALIZED);
    }

    @Override
    public final AdapterInitializationState getState() {
        return this.state.get();
    }

    @Override
    public final Enums.AdNetworkName getAdNetworkName() {
        return this.adNetwork.asInitializationAdNetworkEnum();
    }

    @Override
    public final Map<String, String> getInitParameters() {
        return this.initParameters;
    }

    @Override
    public final void requestHeaderBiddingToken(DefaultLoadScheduler.TokenFetchListener listener, long timeoutValue) {
        // The flag is shared by the timeout task and the once-listener, and whichever sets it
        // first delivers its result. For example, with timeoutValue 500 a token arriving at 300 ms
        // is delivered and cancels the timer, while one arriving after 500 ms is dropped.
        AtomicBoolean fired = new AtomicBoolean(false);
        final Timer timer = new Timer();
        timer.schedule(new TokenTimeoutTask(fired, listener, timeoutValue), timeoutValue);
        this.adapter.getHeaderBiddingToken(this.context.context, new TokenFetchOnceListener(fired, listener, timer));
    }
}
