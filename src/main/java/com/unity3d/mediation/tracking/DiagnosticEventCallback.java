package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvent;

import okhttp3.y;

/**
 * Logs the outcome of sending a diagnostic event.
 */
public final class DiagnosticEventCallback implements TrackingClient.Callback {
  public final DiagnosticEvent event;

  public DiagnosticEventCallback(DiagnosticEvent event) {
    this.event = event;
  }

  /**
   * Logs the event that was sent, so the log shows its content.
   */
  @Override
  public final void onSuccess(y response) {
    Logger.fine("Diagnostic Event: " + event.toString());
    // Closes the response once logged to release its resources; the failure path gets no response.
    response.close();
  }

  @Override
  public final void onFailure(Exception exception) {
    Logger.fine("Failed to send Diagnostic Event: " + event.toString());
  }
}
