package androidx.transition;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Backoff record of the Unity waterfall requests, keyed by service URL, app id and ad unit id: the
 * number of failed attempts (b) and the time of the last one in epoch ms (c). A success clears it.
 */
public final class t {
    public final ConcurrentHashMap<String, kotlin.c<Integer, Long>> b = new ConcurrentHashMap<>();

    /** The request succeeded: its backoff ends. */
    public final void a(String key) {
        b.remove(key);
    }

    /** The request failed: one more attempt, stamped now. */
    public final void b(String key) {
        kotlin.c<Integer, Long> last = b.get(key);
        b.put(key, new kotlin.c<>(last == null ? 1 : last.b + 1, System.currentTimeMillis()));
    }
}
