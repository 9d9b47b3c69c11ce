package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class e implements Runnable {

    public final OptionalProvider b;

    public final Provider c;

    @Override
    public final void run() {
        OptionalProvider optionalProvider = this.b;
        Provider provider = this.c;
        // Only a provider still holding the placeholder d can be filled, so a second call throws.
        if (optionalProvider.b != OptionalProvider.d) {
            throw new IllegalStateException("provide() can be called only once.");
        }

        Deferred.DeferredHandler handler;
        // The handler is taken and cleared under the lock, so it is taken exactly once.
        synchronized (optionalProvider) {
            handler = optionalProvider.a;
            optionalProvider.a = null;
            optionalProvider.b = provider;
        }
        // Runs after the lock is released, so the callback does not hold the provider's monitor.
        handler.c();
    }

    public e(OptionalProvider b, Provider c) {
        this.b = b;
        this.c = c;
    }
}
