package com.unity3d.mediation.tracking;

import okhttp3.y;

public interface TrackingClient {
  /**
   * Receives the outcome of one send: the response on success, the exception on failure.
   */
  interface Callback {
    void onSuccess(y response);

    void onFailure(Exception exception);
  }
}
