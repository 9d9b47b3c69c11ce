package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.v2.proto.EventType;

import okhttp3.Response;

/**
 * Logs the outcome of sending a diagnostic event.
 */
public final class DiagnosticEventCallback implements TrackingClient.Callback {
  public final EventType event;

  public DiagnosticEventCallback(EventType event) {
    this.event = event;
  }

  /**
   * Logs the type of the event that was sent.
   */
  @Override
  public final void onSuccess(Response response) {
    Logger.fine("Diagnostic Event: " + event.toString());
    // Closes the response once logged to release its resources; the failure path gets no response.
    response.close();
  }

  @Override
  public final void onFailure(Exception exception) {
    Logger.fine("Failed to send Diagnostic Event: " + event.toString());
  }
}
