/*
 * Defers installing a provider: running it sets the stored provider on the optional provider, so
 * the change happens on whichever thread runs it.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class e implements Runnable {

    public final OptionalProvider b;

    public final Provider c;

    @Override
    public final void run() {
        OptionalProvider optionalProvider = this.b;
        Provider provider = this.c;
        optionalProvider.set(provider);
    }

    public e(OptionalProvider b, Provider c) {
        this.b = b;
        this.c = c;
    }
}
