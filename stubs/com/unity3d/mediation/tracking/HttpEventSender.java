// Stand-in for the Unity Mediation SDK's HttpEventSender: the sends the SDK files make over OkHttp.
package com.unity3d.mediation.tracking;

import java.io.IOException;

import okhttp3.Response;

public interface HttpEventSender extends TrackingClient {
    void sendEvent(byte[] body, String url, TrackingClient.Callback callback);

    Response send(byte[] body, String url) throws IOException;
}
