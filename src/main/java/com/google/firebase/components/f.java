package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * Type 0 adds a provider to a lazy set; any other type passes an event to the handler of a map entry.
 */
public final class f implements Runnable {

    public final int b;

    public final Object c;

    public final Object d;

    public f(int type, Object target, Object argument) {
        b = type;
        c = target;
        d = argument;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                LazySet lazySet = (LazySet) c;
                Provider provider = (Provider) d;
                lazySet.add(provider);
                return;

            default:
                // For any non-zero type, c must be a Map.Entry keyed by an EventHandler and d an
                // Event, or the casts throw ClassCastException.
                Map.Entry entry = (Map.Entry) c;
                Event event = (Event) d;
                ((EventHandler) entry.getKey()).handle(event);

        }
    }
}
