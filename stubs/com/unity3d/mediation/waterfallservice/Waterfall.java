// Stand-in for the Unity Mediation SDK's Waterfall: what BaseAd starts and loads, and the loaded ad.
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.LoadErrorException;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.TrackingIds;

public interface Waterfall<A> {
    void start();

    Result<A> load() throws LoadErrorException;

    interface Result<A> {
        AdNetwork getNetwork();

        Enums.UsageType getUsageType();

        TrackingIds getTrackingIDs();

        A getMediationAd();
    }
}
