package com.unity3d.mediation.s2s

import com.unity3d.mediation.s2s.v1.proto.S2SEvents.S2SEvent
import com.unity3d.mediation.tracking.HttpEventSender
import com.unity3d.mediation.tracking.TrackingClient

/**
 * Class wrapper to allow sending requests with body
 *
 * @property context [TrackingClient] Tracking client instance required to invoke the request
 * with body
 * @property event [S2SEvent] the event to be sent
 * @property tag [String] the event tag to be sent
 */
internal class S2SEventUploader(private val context: TrackingClient,
                                private val event: S2SEvent,
                                private val tag: String,
                                ) : (TrackingClient.Callback) -> Unit {

    /**
     * The event is serialized again on every invocation. context must be an HttpEventSender,
     * because any other TrackingClient makes this cast throw ClassCastException.
     */
    override fun invoke(callback: TrackingClient.Callback) {
        val body = event.toByteArray()
        (context as HttpEventSender).sendEvent(body, tag, callback)
    }
}
