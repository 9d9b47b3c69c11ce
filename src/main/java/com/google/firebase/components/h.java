package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** Provides access to null object. */
public final class h implements Provider {
    @Override
    public final Object get() {
        // Every get() returns null, so callers must handle an absent value.
        return null;
    }
}
