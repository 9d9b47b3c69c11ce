package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

/** Provides access to an empty set. */
public final class c implements Provider {

    @Override
    public final Object get() {
        // Stands in where a set dependency has no providers; the returned set is immutable.
        return Collections.emptySet();
    }
}
