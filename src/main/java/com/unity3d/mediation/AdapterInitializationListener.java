package com.unity3d.mediation;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

import java.util.concurrent.atomic.AtomicReference;

/**
 * IMediationInitializationListener wrapper that ensures that the adapter initialization state is
 * updated on completion of the initialization. This listener MUST wrap the original one passed in
 * to the adapter for the initialize call.
 */
public final class AdapterInitializationListener implements IMediationInitializationListener {
    public final InitializableAdapter adapter;
    public final IMediationInitializationListener listener;

    /**
     * Takes an InitializationTracker, so the wrapped listener here reports duration and outcome.
     */
    public AdapterInitializationListener(final InitializableAdapter adapter, final InitializationTracker listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFailed(final AdapterInitializationError error, String message){
        // The reset happens before the wrapped listener runs, whatever the prior state, so the
        // listener already sees UNINITIALIZED.
        adapter.state.set(AdapterInitializationState.UNINITIALIZED);
        this.listener.onFailed(error, message);
    }

    @Override
    public void onInitialized() {
        AtomicReference<AdapterInitializationState> state = this.adapter.state;
        AdapterInitializationState init = AdapterInitializationState.INITIALIZING;
        AdapterInitializationState ready = AdapterInitializationState.INITIALIZED;

        while(!state.compareAndSet(init, ready) && state.get() == init) {
            // compareAndSet returned false meaning another thread changed that state.
            // if it is still in init, try to set it to ready again.
            // otherwise, break. Don't try to set 'ready' if it wasn't in 'init' state.
        }
        // Called even when the loop left the state unchanged, for example because a failure
        // already reset it.
        this.listener.onInitialized();
    }
}
