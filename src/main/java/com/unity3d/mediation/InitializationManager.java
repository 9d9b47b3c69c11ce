/*
 * Holds the services and state used to initialize the mediation SDK. Callers asking to hear about
 * completion are either called at once when the state is INITIALIZED, or queued in initListeners
 * for later notification. createAdapter turns one network entry from the initialization response
 * into an InitializableAdapter, or into null when the lookups fail.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.norraria.demon_wallpaper.config.AdConfig;
import com.unity3d.mediation.instantiationservice.InstantiationApi;
import com.unity3d.mediation.instantiationservice.BackoffTracker;
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.AdEventTracker;
import com.unity3d.mediation.tracking.DefaultAdEventTracker;
import com.unity3d.mediation.tracking.EventReporter;
import com.unity3d.mediation.tracking.TrackingSession;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * InitializationManager Class Responsible for the initialization of
 * the Unity Ads Mediation SDK
 */
public final class InitializationManager implements MediationInitializer {
    /**
     * Not assigned by the constructor, so getInstallationId returns null until something sets it.
     */
    public String installationId;

    public SdkConfiguration configuration;

    public final InitializationHost host;
    public final InstantiationApi instantiationService;

    public final LoadScheduler configService;
    public final EventReporter trackingDataService;
    public final AppContextHolder adapterFactory;
    public final BackoffTracker backoffTracker;
    public final ExecutorService executor;
    public final ArrayList<IInitializationListener> initListeners;

    public final AdEventTracker trackingService;

    /**
     * Current initialization phase. addInitializationListener reads it to choose between notifying
     * now and queuing.
     */
    public final AtomicReference<InitializationState> state;
    /**
     * Kept apart from state and set only at construction here. getStateName returns this string
     * rather than the enum, so a change to state does not show there unless this field changes
     * too.
     */
    public String stateName;

    public final Context context;

    public InitializationManager(InitializationHost host,
                          InstantiationServiceClient instantiationService,
                          DefaultLoadScheduler configService,
                          DefaultAdEventTracker trackingService,
                          TrackingSession tracker,
                          AppContextHolder adapterFactory,
                          BackoffTracker backoffTracker,
                          ExecutorService executor,
                          Context context) {
        this.host = host;
        this.instantiationService = instantiationService;
        this.configService = configService;
        this.trackingService = trackingService;
        this.trackingDataService = tracker;
        this.adapterFactory = adapterFactory;
        this.backoffTracker = backoffTracker;
        // Only the executor is null-checked. A missing executor fails at construction with
        // NullPointerException, while null values for the other arguments are stored as given.
        this.executor = Objects.requireNonNull(executor);
        this.context = context;
        this.initListeners = new ArrayList<>();
        this.state = new AtomicReference<>(InitializationState.UNINITIALIZED);
        this.stateName = "UNINITIALIZED";
    }

    /**
     * The string representation for the current initialization state.
     */
    @Override
    public final String getStateName() {
        return stateName;
    }

    @Override
    public final String getInstallationId() {
        return installationId;
    }

    /**
     * Adds a listener to notify client of the completed initialization.
     * If added and we are already INITIALIZED we will fire onInitializationComplete
     * Otherwise listener is add for future notification.
     */
    @Override
    public final void addInitializationListener(InitializationCallback listener) {
        // UNINITIALIZED and INITIALIZING both queue the listener, and INITIALIZED calls it right
        // away on the caller's thread. A state with no case here neither stores nor calls the
        // listener.
        switch (this.state.get()) {
            case INITIALIZING:
            case UNINITIALIZED:
                // save listener in a list for notification upon initialization finish
                this.initListeners.add(listener);
                break;

            case INITIALIZED:
                // we are good, notify client
                listener.onInitializationComplete();
                break;
        }
    }

    /**
     * Logs at fine level and returns null when either lookup throws IllegalArgumentException, so
     * callers must handle a null adapter. Other exceptions are not caught here.
     */
    public static InitializableAdapter createAdapter(AppContextHolder factory, Sdk.InitializationResponse.AdapterClass adapterInfo) {

        try {
            AdNetwork adNetworkFromAdNetworkName = AdConfig.adNetworkOf(adapterInfo.getAdnetworkName());
            IMediationInitializationAdapter initializationAdapter = MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(adNetworkFromAdNetworkName);
            return new InitializableAdapter(factory, initializationAdapter, adNetworkFromAdNetworkName);
        } catch (IllegalArgumentException exception) {
            Logger.fine("AdapterFactory.getAdapter(" + adapterInfo.getAdnetworkName().name()
                    + ") failed with exception " + exception.getMessage());
            return null;
        }
    }
}
