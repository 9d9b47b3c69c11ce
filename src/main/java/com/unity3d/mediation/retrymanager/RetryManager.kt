package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.tracking.TrackingClient
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Retry manager that will store a request and will execute it x amount of times in case of failures
 *
 * @property loggingEnabled [Boolean] flag to enable or disable console output. It is enabled
 * by default.
 * @property maxRetries [Int] the maximum number of attempts to execute the request.
 * @property maxDelayMillis [Long] the maximum time to wait before each retry (in milliseconds)
 */
internal class RetryManager : RetryLogSink {

    companion object {
        private val logTag = RetryManager::class.simpleName
        /**
         * Caps the backoff so later attempts wait at most 30 s instead of doubling without bound.
         */
        private val defaultMaxDelayMillis = TimeUnit.SECONDS.toMillis(30)
    }

    private val loggingEnabled: Boolean = true
    private val maxDelayMillis: Long = defaultMaxDelayMillis
    /**
     * Attempt 0 is the first call, so 5 retries allow up to 6 calls in total.
     */
    private var maxRetries: Int = 5

    /**
     * Executes a request synchronous
     *
     * @param request [HttpRequestHandler] request handler to be executed in case of an error.
     * @param tag [String] tag related to the request.
     * @param callback [TrackingClient.Callback] tracking client callback to be managed.
     * @param callbackFiringBehavior [TrackingClient.Callback.FiringBehavior] tracking firing
     * behavior to determine if provided [TrackingClient.Callback] responses are fired immediately
     * after success or if the retrying process should be executed.
     */
    fun execute(
        request: HttpRequestHandler,
        tag: String, callback: TrackingClient.Callback,
        callbackFiringBehavior: TrackingClient.Callback.FiringBehavior,
    ) {
        // The first call runs on the caller's thread with no delay, and only retries are
        // scheduled.
        request(RetryCallback(this, request, tag,
            callback, callbackFiringBehavior, 0))
    }

    /**
     * Executes or fails the provided [request].
     *
     * @param request [HttpRequestHandler] request handler to be executed in case of an error.
     * @param tag [String] tag related to the request.
     * @param callback [TrackingClient.Callback] tracking client callback to be managed.
     * @param callbackFiringBehavior [TrackingClient.Callback.FiringBehavior] tracking firing
     * behavior to determine if provided [TrackingClient.Callback] responses are fired immediately
     * after success or if the retrying process should be executed.
     * @param attempt [Int] number of the current attempt.
     * @param error [String] String associated to the reason why the request has been failed
     */
    fun retryOrFail(
        request: HttpRequestHandler, tag: String, callback: TrackingClient.Callback,
        callbackFiringBehavior: TrackingClient.Callback.FiringBehavior, attempt: Int, error: String,
    ) {
        // With maxRetries 5, a failure on attempt 5 arrives here as 6 and ends the chain after six
        // calls.
        if (attempt > maxRetries) {
            log("Request failed - attempt[${maxRetries + 1}] tag[$tag] error[$error]")
            if (callbackFiringBehavior ==
                    TrackingClient.Callback.FiringBehavior
                        .ON_ATTEMPTS_EXHAUSTED) {
                // Only ON_ATTEMPTS_EXHAUSTED reports the failure here, because ON_FIRST_ATTEMPT
                // already told the callback after the first call.
                callback.onFailure(IOException("Request failed after ${maxRetries + 1} " +
                        "attempts: $tag"))
            }
            return
        }

        // Exponential backoff: attempt 1 waits 2 s, then 4, 8 and 16 s, and attempt 5 would wait
        // 32 s but is clipped to 30 s below.
        var delay = TimeUnit.SECONDS.toMillis(2.0.pow(attempt).toLong())

        if (delay > maxDelayMillis) {
            delay = maxDelayMillis
        }
        log("Request failed - attempt[$attempt] tag[$tag] error[$error] retryingIn[$delay " +
                "millis]")
        // Retries run on a scheduler thread, so the callback may be invoked away from the caller's
        // thread. The thread ends once its one retry has run.
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        scheduler.schedule(RetryRunnable(this, request, tag, callback,
                callbackFiringBehavior, attempt), delay, TimeUnit.MILLISECONDS)
        scheduler.shutdown()
    }

    override fun log(message: String) {
        if (loggingEnabled) {
            Logger.warning("$logTag: $message")
        }
    }
}
