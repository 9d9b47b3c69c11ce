/*
 * Counts failures per request key in a concurrent map, starting again from 1 after the key is
 * cleared.
 */
package com.unity3d.mediation.instantiationservice;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * Backoff record of the Unity waterfall requests, keyed by service URL, app id and ad unit id: the
 * number of failed attempts (first) and the time of the last one in epoch ms (second). A success
 * clears it.
 */
public final class BackoffTracker {
    public final ConcurrentHashMap<String, Pair<Integer, Long>> attempts = new ConcurrentHashMap<>();

    /** The request succeeded: its backoff ends. */
    public final void clear(String key) {
        attempts.remove(key);
    }

    /** The request failed: one more attempt, stamped now. */
    public final void recordFailure(String key) {
        Pair<Integer, Long> last = attempts.get(key);
        // Example: no entry gives (1, now); a second failure gives (2, a later time); after clear
        // the next failure is (1, …) again.
        attempts.put(key, new Pair<>(last == null ? 1 : last.getFirst() + 1, System.currentTimeMillis()));
    }
}
