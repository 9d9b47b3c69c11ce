/*
 * Callback for s2s event sends that logs success or failure at fine level, reading neither the
 * response nor the exception.
 */
package com.unity3d.mediation.s2s;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.TrackingClient;

import okhttp3.Response;

public final class S2sSendCallback implements TrackingClient.Callback {
  @Override
  public final void onSuccess(Response response) {
    Logger.fine("Successfully sent s2s callback event");
  }

  @Override
  public final void onFailure(Exception exception) {
    Logger.fine("Failed to send an s2s callback event");
  }
}
