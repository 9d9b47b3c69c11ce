/*
 * Measures and reports how long one adapter initialization took and whether it succeeded. The
 * start time is taken when the tracker is built, so durations count from construction. Each
 * callback logs the network with its adapter and SDK versions, then sends the duration and init
 * parameters to the event reporter. AdapterInitializationListener forwards to it after updating
 * the adapter's state.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.norraria.demon_wallpaper.config.AdConfig;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.tracking.EventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs and reports the outcome and duration of an adapter initialization.
 */
public final class InitializationTracker implements IMediationInitializationListener {
    public final Enums.AdNetworkName adNetworkName;
    public final String adapterVersion;
    public final String sdkVersion;
    public final Map<String, String> initParameters;
    public final EventReporter tracker;
    /**
     * elapsedRealtime counts from boot and is not affected by wall-clock changes, so durations
     * stay correct if the device time is changed.
     */
    public final long startTimeMillis;
    public final String adUnitId;

    public InitializationTracker(String adUnitId, HashMap<String, String> initParameters, InitializableAdapter adapter, EventReporter tracker) {
        this.startTimeMillis = SystemClock.elapsedRealtime();
        this.adNetworkName = adapter.getAdNetworkName();
        // Both versions are looked up once, from the network name, so the log lines and the
        // reports use the same values.
        this.adapterVersion = AdConfig.adapterVersionOf(adapter.getAdNetworkName());
        this.sdkVersion = AdConfig.sdkVersionOf(adapter.getAdNetworkName());
        this.initParameters = initParameters;
        this.tracker = tracker;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onFailed(final AdapterInitializationError error, String message){
        // Milliseconds since construction. For example, a start at 10000 and a failure at 12500
        // report 2500.
        long hi = SystemClock.elapsedRealtime() - this.startTimeMillis;

        Logger.warning(this.adNetworkName + " adapter failed to initialize. Adapter Version: " + this.adapterVersion + ". SDK Version: " + this.sdkVersion + ".");

        this.tracker.sendAdapterInitializationFailed(adUnitId, AdConfig.adNetworkOf(this.adNetworkName),
                this.initParameters, hi, message, error);
    }

    @Override
    public void onInitialized() {
        long hi = SystemClock.elapsedRealtime() - this.startTimeMillis;

        Logger.info(this.adNetworkName + " adapter initialized. Adapter Version: " + this.adapterVersion + ". SDK Version: " + this.sdkVersion + ".");

        this.tracker.sendAdapterInitializationSucceeded(adUnitId, AdConfig.adNetworkOf(this.adNetworkName),
                this.initParameters, hi);
    }
}
