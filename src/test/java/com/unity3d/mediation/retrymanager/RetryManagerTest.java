/*
 * Checks that RetryManager.retryOrFail runs the retry it is given and that the thread running it
 * then ends. The retry records its own thread and releases a latch. The test waits up to five
 * seconds for the latch, then joins that thread for up to two seconds and requires it to be dead.
 */
package com.unity3d.mediation.retrymanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.mediation.tracking.TrackingClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import okhttp3.Response;

import org.junit.Test;

/** A failed tracking request is retried on a scheduler thread that ends once the retry has run. */
public class RetryManagerTest {
    @Test
    public void retryRunsAndItsThreadEnds() throws Exception {
        AtomicReference<Thread> retried = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // A callback that does nothing; the test checks only the retry's own effects.
        TrackingClient.Callback callback = new TrackingClient.Callback() {
            public void onSuccess(Response response) {
            }

            public void onFailure(Exception exception) {
            }
        };
        // The retry is a Kotlin function, so it returns Unit.INSTANCE.
        new RetryManager().retryOrFail(retry -> {
            retried.set(Thread.currentThread());
            done.countDown();
            return Unit.INSTANCE;
        }, "tag", callback, TrackingClient.Callback.FiringBehavior.ON_FIRST_ATTEMPT, 1, "error");
        // await returns false after 5 s, which fails the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        retried.get().join(2000);
        assertFalse(retried.get().isAlive());
    }
}
