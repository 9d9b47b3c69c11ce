/*
 * Drives one ad unit through loading and showing. load swaps the shared AdUnit state from UNLOADED
 * to LOADING with a compare-and-set, then queues the waterfall's start and load work on the
 * executor. The background load stores the resulting mediation ad, network, usage type and
 * tracking ids in atomic fields. It then marks the unit LOADED and reports to the
 * AdLoadDispatcher, or resets it to UNLOADED on a LoadErrorException. show2 proceeds only when it
 * can swap LOADED to SHOWING, and subclasses supply the event type and the waterfall.
 */
package com.unity3d.mediation

import android.app.Activity
import android.os.SystemClock
import com.unity3d.mediation.ad.AdLoadDispatcher
import com.unity3d.mediation.ad.AdUnit
import com.unity3d.mediation.ad.ShowListener
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.ad.IMediationAd
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener
import com.unity3d.mediation.tracking.AdEventTracker
import com.unity3d.mediation.tracking.EventReporter
import com.unity3d.mediation.tracking.TrackingIds
import com.unity3d.mediation.tracking.v2.proto.AdUnitType
import com.unity3d.mediation.utilities.AdvertisingIdSource
import com.unity3d.mediation.waterfallservice.Waterfall
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * Base class for the ad types loaded and shown by the SDK.
 */
abstract class BaseAd<
        L: IMediationAdLoadListener,
        S: IMediationAdShowListener,
        A: IMediationAd<L, S>>
constructor(
    @JvmField protected val activity: Activity,
    val adUnitId: String,
    private val executor: ExecutorService,
    private val tracker: EventReporter,
    private val eventTracker: AdEventTracker,
    private val loadScheduler: LoadScheduler,
    private val adapterFactory: AdapterFactory,
    private val utils: AdvertisingIdSource,
    private val deviceInfo: DeviceInfoProvider,
    private val sessionProvider: SessionProvider,
    private val eventReporter: AdEventReporter
) {
    /**
     * Takes every collaborator from the shared MediationComponents instance, so callers pass only
     * the activity and ad unit id.
     */
    constructor(activity: Activity, adUnitId: String) : this(
        activity,
        adUnitId,
        MediationComponents.instance.executor,
        MediationComponents.instance.eventReporter,
        MediationComponents.instance.adEventTracker,
        MediationComponents.instance.loadScheduler,
        MediationComponents.instance.adapterFactory,
        MediationComponents.instance.advertisingIdSource,
        MediationComponents.instance.deviceInfoProvider,
        MediationComponents.instance.sessionProvider,
        MediationComponents.instance.adEventReporter
    )

    /**
     * Set by a successful background load and read by show2; it stays null until a load succeeds.
     */
    private val loadedAd = AtomicReference<A?>(null)

    /**
     * Reads the AdUnit's atomic state at call time, so a load running on the executor may change
     * it right after.
     */
    val adState: AdState
        get() = adUnit.state.get()

    /**
     * Gets a fresh random UUID for each accepted load call and is passed to the event tracker both
     * at waterfall start and when showing.
     */
    private val loadAttemptUuid = AtomicReference<String?>(null)

    private val requestId = AtomicReference<String?>(null)

    private val network = AtomicReference<AdNetwork?>(null)

    private val usageType = AtomicReference<Enums.UsageType?>(null)

    /**
     * Has no initial value; it is filled by a successful load and read for its instance id when a
     * show finishes or fails.
     */
    private val requestInfo = AtomicReference<TrackingIds>()

    /**
     * Holds the elapsed-realtime timestamp from load, stored on success and passed to
     * sendShowFinished, then reset to 0 after a show.
     */
    private var loadStartTime: Long = 0L

    abstract fun buildAdEvent(): AdUnitType

    abstract fun getWaterfall(): Waterfall<A>

    @Volatile
    private var initialized = false

    /**
     * Runs during construction, before the adUnit, packageName and impressionBuilder initializers
     * below, because Kotlin runs initializers and init blocks in declaration order.
     */
    init {
        tracker.sendLoadStarted(getMediationName(), buildAdEvent(), adUnitId)
    }

    /**
     * Holds the state shared by load and show2, starting at UNLOADED.
     */
    private val adUnit: AdUnit = AdUnit(this.adUnitId)

    @JvmField internal val packageName: String = activity.packageName

    /**
     * Built into impression data each time a load succeeds.
     */
    protected val impressionBuilder: ImpressionData.Builder = ImpressionData.Builder()

    fun show2(showListener: ShowListener?, adShowListener: S) {
        requireNotNull(showListener) { "You must pass in a valid ShowListener." }
        // The compare-and-set lets only one caller move a LOADED unit to SHOWING; a repeated or
        // concurrent call falls to the warning branch.
        if (adUnit.state.compareAndSet(AdState.LOADED, AdState.SHOWING)) {
            eventTracker.sendAdapterError(
                adapterFactory.mediationName(),
                adUnitId,
                loadAttemptUuid.get(),
                adapterFactory.getInstallationId()
            )

            val ad = loadedAd.get()

            if (ad != null){
                ad.show(this.activity, adShowListener)
                tracker.sendShowFinished(
                    adapterFactory.mediationName(),
                    buildAdEvent(),
                    adUnitId,
                    requestInfo.get().instanceId,
                    network.get(),
                    usageType.get(),
                    loadStartTime
                )
                // Cleared so a later show does not report the previous load's start time.
                loadStartTime = 0L
            } else {

                tracker.sendShowFailed(
                    adapterFactory.mediationName(),
                    buildAdEvent(),
                    adUnitId,
                    requestInfo.get().instanceId,
                    requestId.get(),
                    network.get(),
                    usageType.get(),
                    ShowError.AD_NOT_LOADED
                )
                // Returning to UNLOADED lets the caller load again after this failure.
                adUnit.setState(AdState.UNLOADED)
                showListener.onShowFailed(ShowError.AD_NOT_LOADED)
            }
        } else {

            val adIdentification = "Ad with adUnitId: ${adUnit.adUnitId}"

            // The state is read again here, so it may differ from what the failed swap saw; LOADED
            // falls to the empty branch.
            when (adUnit.state.get()) {
                AdState.UNLOADED ->
                    Logger.warning("Must load AdUnit before showing. $adIdentification is currently not loaded.")

                AdState.LOADING ->
                    Logger.warning("Cannot show a loading ad unit. $adIdentification is currently loading.")

                AdState.SHOWING ->
                    Logger.warning("$adIdentification is already showing. You cannot call show on it again.")

                else -> {}
            }
        }
    }

    open fun getMediationName(): String {
        return adapterFactory.mediationName()
    }

    fun load(listener: AdLoadDispatcher?) {
        requireNotNull(listener) { "You must pass in a valid LoadListener." }
        // Only an UNLOADED unit may start loading, so overlapping load calls are refused with a
        // warning.
        if (adUnit.state.compareAndSet(AdState.UNLOADED, AdState.LOADING)) {
            loadAttemptUuid.set(UUID.randomUUID().toString())
            eventTracker.sendWaterfallStarted(
                adapterFactory.mediationName(),
                adUnitId,
                loadAttemptUuid.get(),
                adapterFactory.getInstallationId()
            )

            tracker.sendShowStarted(
                adapterFactory.mediationName(),
                buildAdEvent(),
                adUnitId
            )

            // Captured on the calling thread before the work is queued, so time spent waiting in
            // the queue counts toward the reported load time.
            val startTime = SystemClock.elapsedRealtime()

            // Start and load are queued as two separate tasks; their relative order depends on the
            // executor.
            executor.submit {
                getWaterfall().start()
            }

            executor.submit {
                load(listener, startTime)
            }

        } else {
            val adIdentification = "AdUnit with adUnitId: ${adUnit.adUnitId}"

            when (adUnit.state.get()) {
                AdState.LOADING ->
                    Logger.warning("You cannot call load on a currently loading ad. $adIdentification is currently being loaded.")

                AdState.SHOWING ->
                    Logger.warning("You cannot call load on a currently showing ad. $adIdentification is currently showing.")

                AdState.LOADED ->
                    Logger.warning("$adIdentification has already loaded.")

                else -> {}
            }
        }
    }

    /**
     * Loads the ad unit on the executor thread and reports the result to the listener.
     *
     * @param listener the load listener to notify
     * @param startTime the time at which load was called
     */
    private fun load(
        listener: AdLoadDispatcher,
        startTime: Long
    ) {
        // A LoadErrorException from the waterfall resets the unit to UNLOADED so load can be
        // called again; other exceptions are not caught here.
        try {
            val adUnitData = getWaterfall().load()

            // Result fields are stored before the state becomes LOADED, so a show2 call that sees
            // LOADED finds the ad and its tracking data.
            network.set(adUnitData.network)
            usageType.set(adUnitData.usageType)
            requestInfo.set(adUnitData.trackingIDs)
            loadedAd.set(adUnitData.mediationAd)

            loadStartTime = startTime
            adUnit.setState(AdState.LOADED)
            // The listener is called on the executor thread, not the thread that called load.
            listener.onLoadFinished(impressionBuilder.build())
        } catch (e: LoadErrorException) {
            adUnit.setState(AdState.UNLOADED)
            notifyLoadFailed(listener, e)
        }
    }

    companion object {
        @JvmStatic
        fun notifyLoadFailed(listener: AdLoadDispatcher, exception: LoadErrorException) {
            listener.onLoadFailed(exception.loadError, exception.message)
        }
    }
}
