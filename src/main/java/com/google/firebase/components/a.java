package com.google.firebase.components;

/** Component factory that always returns the same value. */
public final class a implements ComponentFactory {

    public final Object c;

    public a(Object c) {
        this.c = c;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Ignores the container, so every call returns the same instance given at construction.
        return c;
    }
}
