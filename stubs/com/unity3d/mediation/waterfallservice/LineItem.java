// Stand-in for the Unity Mediation SDK's LineItem: the fields the waterfall files read.
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.HashMap;

public final class LineItem {
    public String id;
    public AdNetwork network;
    public Enums.UsageType usageType;
    public HashMap<String, String> parameters;
}
