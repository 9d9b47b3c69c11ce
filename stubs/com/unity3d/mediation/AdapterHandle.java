// Stand-in for the Unity Mediation SDK's AdapterHandle: what InitializableAdapter implements.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;

public interface AdapterHandle {
    AdapterInitializationState getState();

    Enums.AdNetworkName getAdNetworkName();

    Map<String, String> getInitParameters();

    void requestHeaderBiddingToken(DefaultLoadScheduler.TokenFetchListener listener, long timeoutMillis);
}
