// Stand-in for the Unity Mediation SDK's AdNetwork: one constant per bundled network adapter; this
// project bundles none.
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

public enum AdNetwork {
    ;

    public Enums.AdNetworkName asInitializationAdNetworkEnum() {
        return Enums.AdNetworkName.valueOf(name());
    }
}
