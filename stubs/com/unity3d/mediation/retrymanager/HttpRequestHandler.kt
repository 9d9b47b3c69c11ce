// Stand-in for the Unity Mediation SDK's HttpRequestHandler: a request that the retry manager runs
// with a callback, as the event senders implement it.
package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.TrackingClient

typealias HttpRequestHandler = (TrackingClient.Callback) -> Unit
