// Stand-in for the Unity Mediation SDK's AdapterInfo: one adapter's entry in a waterfall request.
package com.unity3d.mediation.instantiationservice

import com.unity3d.mediation.instantiationservice.v1.proto.Enums

class AdapterInfo(
    val name: Enums.AdNetworkName,
    val sdkVersion: String,
    val adapterVersion: String,
    val token: String,
    val extra: Map<String, String>,
)
