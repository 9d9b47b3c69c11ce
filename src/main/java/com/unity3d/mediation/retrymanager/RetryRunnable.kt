package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.TrackingClient

/**
 * Class that is used to execute a retry behavior either on fail or success depending on its
 * context.
 *
 * @property retryManager [RetryManager] the [RetryManager] instance used to execute the
 * callback.
 * @property request [HttpRequestHandler] request handler to be executed in case of an error.
 * @property tag [String] tag related to the request.
 * @property callback [TrackingClient.Callback] tracking client callback to be managed.
 * @property callbackFiringBehavior [TrackingClient.Callback.FiringBehavior] tracking firing
 * behavior to determine if provided [TrackingClient.Callback] responses are fired immediately
 * after success or if the retrying process should be executed.
 * @property attempt [Int] number of the current attempt.
 */
internal class RetryRunnable(
    private val retryManager: RetryManager,
    private val request: HttpRequestHandler,
    private val tag: String,
    private val callback: TrackingClient.Callback,
    private val callbackFiringBehavior: TrackingClient.Callback.FiringBehavior,
    private val attempt: Int,
) : Runnable {
    /**
     * Executes the request handler.
     */
    override fun run() {
        // The new RetryCallback keeps this attempt number, so its failure schedules attempt + 1.
        // The same request handler is reused, so every retry repeats the original call.
        request(RetryCallback(retryManager, request, tag,
            callback, callbackFiringBehavior, attempt))
    }
}
