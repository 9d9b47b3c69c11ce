package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.TrackingClient
import okhttp3.Response

/**
 * Class that is used to create a callback to be executed if an error occurred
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
internal class RetryCallback(
    private val retryManager: RetryManager,
    private val request: HttpRequestHandler,
    private val tag: String,
    private val callback: TrackingClient.Callback,
    private val callbackFiringBehavior: TrackingClient.Callback.FiringBehavior,
    private val attempt: Int,
) : TrackingClient.Callback {

    /**
     * A response that is not 2xx counts as a failure and schedules the next attempt. Under
     * ON_FIRST_ATTEMPT the callback still receives that response at once, while retries continue
     * in the background.
     */
    override fun onSuccess(response: Response) {
        if (!response.isSuccessful) {
            // Example: code 503 with message "Busy" gives "503Busy - ", and an empty message gives
            // just "503".
            val errorMsg = "${response.code}${if (response.message.isNotEmpty()) {
                "${response.message} - "
            } else { "" }}"
            retryManager.retryOrFail(request, tag, callback,
                callbackFiringBehavior, attempt + 1, errorMsg)
        }
        // ON_FIRST_ATTEMPT forwards every result from this call. Otherwise only a successful
        // response reaches the callback, and a failure surfaces only once the attempts run out.
        if (callbackFiringBehavior == TrackingClient.Callback.FiringBehavior.ON_FIRST_ATTEMPT ||
            response.isSuccessful) {
            callback.onSuccess(response)
        }
    }

    /**
     * Transport errors always schedule another attempt. Under ON_ATTEMPTS_EXHAUSTED the callback
     * hears nothing until RetryManager gives up.
     */
    override fun onFailure(exception: Exception) {
        retryManager.retryOrFail(request, tag,
            callback, callbackFiringBehavior, attempt + 1, exception.message.orEmpty())
        if (callbackFiringBehavior == TrackingClient.Callback.FiringBehavior.ON_FIRST_ATTEMPT) {
            callback.onFailure(exception)
        }
    }
}
