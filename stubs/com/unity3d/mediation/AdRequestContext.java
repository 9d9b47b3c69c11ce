// Stand-in for the Unity Mediation SDK's AdRequestContext: the fields and callbacks WaterfallRunnable
// uses.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.tracking.v2.proto.AdUnitType;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.WaterfallRequestContext;

import kotlin.Lazy;

public abstract class AdRequestContext implements WaterfallRequestContext {
    public Services services;
    public LoadIds trackingIds;
    public Ad ad;
    public String requestId;
    public Object requestDetails;
    public Object loadCallback;

    public abstract void onLineItemLoaded(IMediationAd ad, String lineItemId, AdNetwork network, LineItem lineItem, Enums.UsageType usageType);

    public abstract void onLineItemFailed(String lineItemId, AdNetwork network, Enums.UsageType usageType);

    public abstract static class Services {
        public Tracker adEventTracker;
        public InstallationInfo installationInfo;
        public Diagnostics diagnostics;
    }

    public interface Tracker {
        void trackLineItemLoadStarted(String lineItemId, AdNetwork network, LoadIds trackingIds, AdUnitType adUnitType, String adUnitId, String requestId, Enums.UsageType usageType, String installationId);

        void trackWaterfallNoFill(LoadIds trackingIds, AdUnitType adUnitType, String adUnitId, String requestId, String installationId);
    }

    public interface InstallationInfo {
        String getInstallationId();
    }

    public interface Diagnostics {
        void reportLoadFailure(AdUnitType adUnitType, String adUnitName, String adUnitId, String loadId, LoadError loadError, Object requestDetails);
    }

    public interface LoadIds {
        String getLoadId();
    }

    public abstract static class Ad {
        public Lazy<AdUnitType> adUnitType;

        public abstract String getAdUnitId();

        public abstract String getAdUnitName();
    }
}
