// Stand-in for the Unity Mediation SDK's SessionProvider, which ConfigurationFetcher implements.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.AdapterInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.ArrayList;

public interface SessionProvider {
    Sdk.ConfigurationResponse fetchConfiguration(BaseAd ad, String requestId, ArrayList<AdapterInfo> adapterInfos, String auctionId) throws LoadErrorException;
}
