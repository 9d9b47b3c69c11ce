// Stand-in for the Unity Mediation SDK's InstantiationApi, which InstantiationServiceClient implements.
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public interface InstantiationApi {
    Sdk.ConfigurationResponse requestWaterfall(String appId, String adUnitId, String bundleId, ArrayList<AdapterInfo> adapterConfigurations, Map<DataPrivacyLaw, ConsentStatus> consents, boolean adTrackingUserOptOut, String installationId) throws IOException;

    Sdk.InitializationResponse requestInitialization(String appId, String installationId, Map<DataPrivacyLaw, ConsentStatus> consents) throws IOException;
}
