// Stand-in for the Unity Mediation SDK's MediationComponents: the shared collaborators that BaseAd's
// convenience constructor reads. Nothing in this project fills it.
package com.unity3d.mediation;

import com.unity3d.mediation.deviceinfo.DeviceInfoProvider;
import com.unity3d.mediation.tracking.AdEventTracker;
import com.unity3d.mediation.tracking.EventReporter;
import com.unity3d.mediation.utilities.AdvertisingIdSource;

import java.util.concurrent.ExecutorService;

public final class MediationComponents {
    public static MediationComponents instance;

    public ExecutorService executor;
    public EventReporter eventReporter;
    public AdEventTracker adEventTracker;
    public LoadScheduler loadScheduler;
    public AdapterFactory adapterFactory;
    public AdvertisingIdSource advertisingIdSource;
    public DeviceInfoProvider deviceInfoProvider;
    public SessionProvider sessionProvider;
    public AdEventReporter adEventReporter;
}
