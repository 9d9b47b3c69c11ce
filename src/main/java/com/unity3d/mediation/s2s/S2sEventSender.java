/*
 * Holds what a server-to-server event sender needs: an IdToken, an HttpEventSender kept under the
 * TrackingClient type, and a RetryManager kept under the RetryLogSink type.
 */
package com.unity3d.mediation.s2s;

import com.unity3d.mediation.instantiationservice.IdToken;
import com.unity3d.mediation.retrymanager.RetryLogSink;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.HttpEventSender;
import com.unity3d.mediation.tracking.TrackingClient;

public final class S2sEventSender implements S2sEventHandler {
  public final RetryLogSink retryManager;
  public String url;
  public final TrackingClient tracker;
  public final IdToken token;

  public S2sEventSender(IdToken token, HttpEventSender tracker, RetryManager retryManager) {
    this.token = token;
    this.tracker = tracker;
    this.retryManager = retryManager;
    // The url is the only non-final field and starts as an empty string until something assigns
    // it.
    this.url = "";
  }

}
