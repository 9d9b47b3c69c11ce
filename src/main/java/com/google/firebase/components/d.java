/*
 * Lazily builds a component's instance: each get call runs the component's factory against a
 * restricted container wrapping the runtime, so no instance is cached here.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** Provides access to a restricted dependency. */
public final class d implements Provider {

    public final ComponentRuntime a;

    public final Component b;

    @Override
    public final Object get() {
        ComponentRuntime runtime = this.a;
        Component component = this.b;
        runtime.getClass();
        return component.getFactory().create(new RestrictedComponentContainer(component, runtime));
    }

    public d(ComponentRuntime a, Component b) {
        this.a = a;
        this.b = b;
    }
}
