/*
 * Declares the Callback through which send results arrive: an OkHttp Response or an Exception.
 */
package com.unity3d.mediation.tracking;

import okhttp3.Response;

public interface TrackingClient {
  interface Callback {
    void onSuccess(Response response);

    void onFailure(Exception exception);

    enum FiringBehavior { ON_FIRST_ATTEMPT, ON_ATTEMPTS_EXHAUSTED }
  }
}
