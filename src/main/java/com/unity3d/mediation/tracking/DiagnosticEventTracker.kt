/*
 * Turns SDK lifecycle callbacks into protobuf diagnostic events and hands them to the tracking
 * client. Each reporter method builds a string tag map and, where timings or counts apply, an int
 * tag map. It picks an EventType, for ad-unit events from the AdUnitType ordinal, then calls
 * sendDiagnosticEvent. That method is the single path out: it checks the shared enabled flag, adds
 * platform, device, SDK, session and installation data, drops empty string tags, then serializes
 * and sends the message. setInstallationId and setTrackingEnabled change state that each later
 * send reads, so they affect only events sent after them.
 */
package com.unity3d.mediation.tracking

import com.norraria.demon_wallpaper.config.AdConfig
import com.unity3d.mediation.deviceinfo.AndroidDeviceInfoProvider
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider
import com.unity3d.mediation.errors.AdapterInitializationError
import com.unity3d.mediation.errors.AdapterLoadError
import com.unity3d.mediation.errors.HeaderBiddingTokenError
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.instantiationservice.IdToken
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager
import com.unity3d.mediation.tracking.v2.proto.AdUnitType
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents
import com.unity3d.mediation.tracking.v2.proto.EventType
import com.unity3d.mediation.tracking.v2.proto.NetworkType
import com.unity3d.mediation.tracking.v2.proto.PlatformType
import com.unity3d.mediation.utilities.EnumOrdinal
import java.util.UUID

/**
 * eventSender receives each serialized event, and instantiationService supplies the session id
 * read on every send; both are fixed at construction.
 */
class DiagnosticEventTracker(
    @JvmField val eventSender: TrackingClient,
    @JvmField val instantiationService: IdToken,
    androidDeviceInfoProvider: AndroidDeviceInfoProvider
) : EventReporter {

    companion object {
        /**
         * Passed as the request id by events that have no request, and used by sendDiagnosticEvent
         * whenever instanceId is null.
         */
        private const val ZERO_REQUEST_ID = "00000000-0000-0000-0000-000000000000"
        private const val ERROR_TYPE = "ERROR_TYPE"
        private const val ERROR_MESSAGE = "ERROR_MESSAGE"

        /**
         * Adds name and version tags for the adapter registered for adNetwork; when
         * MediationAdaptersManager returns no info, tags is left unchanged. Any of these values
         * that is null or empty is later removed by the sanitizing step in sendDiagnosticEvent.
         */
        @JvmStatic
        fun addAdNetworkInfo(tags: HashMap<String, String?>, adNetwork: AdNetwork) {
            val adapterInfo = MediationAdaptersManager.getInfoForAdNetwork(adNetwork)
            if (adapterInfo != null) {
                tags["AD_NETWORK_NAME"] = AdConfig.networkName(adapterInfo.adNetwork)
                tags["ADAPTER_VERSION"] = adapterInfo.adapterSDKVersion
                tags["AD_NETWORK_SDK_VERSION"] = adapterInfo.adNetworkSDKVersion
            }
        }

        /**
         * Maps by ordinal rather than by constant: ordinal 1 gives USAGE_TYPE_TRADITIONAL, 2 gives
         * USAGE_TYPE_HEADER_BIDDER, and 0 or any other ordinal gives USAGE_TYPE_UNKNOWN.
         */
        @JvmStatic
        fun usageTypeName(usageType: Enums.UsageType): String {
            return when (usageType.ordinal) {
                1 -> "USAGE_TYPE_TRADITIONAL"
                2 -> "USAGE_TYPE_HEADER_BIDDER"
                else -> "USAGE_TYPE_UNKNOWN"
            }
        }
    }

    /**
     * Typed as the DeviceInfoProvider interface. Each send reads it for the SDK version, device
     * fields and the Unity-player flag.
     */
    @JvmField
    val deviceInfoProvider: DeviceInfoProvider = androidDeviceInfoProvider

    /**
     * While non-null, attached to every event as the installation id. It is separate from the
     * installationId arguments of the reporter methods, which become the event's appId.
     */
    @JvmField
    var installationId: String? = null

    /**
     * Checked first in sendDiagnosticEvent; while false, every reporter call still builds its tags
     * but nothing is serialized or sent.
     */
    @JvmField
    var enabled: Boolean = true

    override fun setInstallationId(installationId: String?) {
        this.installationId = installationId
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * The error tag is added only when non-null; without it the map stays empty and the event
     * carries no string tags.
     */
    override fun sendSessionStarted(installationId: String, error: String?) {
        val tags: HashMap<String, String?> = HashMap()
        if (error != null) {
            tags[ERROR_MESSAGE] = error
        }

        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_FAILED_TO_INITIALIZE_SDK, ZERO_REQUEST_ID, tags = tags)
    }

    override fun sendConfigurationLoaded(installationId: String, requestId: String) {
        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE, requestId)
    }

    override fun sendInitializationStarted(installationId: String) {
        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_MEDIATION_INIT_CALLED, ZERO_REQUEST_ID)
    }

    override fun sendLoadStarted(installationId: String, adUnitType: AdUnitType, adUnitId: String) {
        // Ordinal 1 selects the rewarded event and 2 the interstitial one. Any other ordinal
        // returns early and nothing is sent. The ad unit id is passed with no instance id, so the
        // zero id is used for it.
        val eventType = when (adUnitType.ordinal) {
            1 -> EventType.EVENT_TYPE_REWARDED_ADUNIT_CREATED
            2 -> EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED
            else -> return
        }
        sendDiagnosticEvent(installationId, eventType, adUnitId)
    }

    override fun sendLoadFailed(
        installationId: String,
        adUnitType: AdUnitType,
        adUnitId: String,
        requestId: String,
        loadError: LoadError,
        loadTimeInMs: Long
    ) {
        val tags: HashMap<String, String?> = HashMap()
        // Embeds the error's toString, giving LOAD_ERROR_ followed by the LoadError's string form.
        tags[ERROR_TYPE] = "LOAD_ERROR_$loadError"

        val tagsInt: HashMap<String, Int> = HashMap()
        // toInt keeps only the low 32 bits of the Long, so an elapsed value outside the Int range
        // wraps instead of being clamped.
        tagsInt["AD_UNIT_FAILED_TO_LOAD_TIME_MS"] = AdConfig.elapsedSince(loadTimeInMs).toInt()

        // The tags above are built before this check, so for an unmapped ad unit type they are
        // simply discarded by the early return.
        val eventType = when (adUnitType.ordinal) {
            1 -> EventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED
            2 -> EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED
            else -> return
        }
        sendDiagnosticEvent(installationId, eventType, adUnitId, requestId, tags, tagsInt)
    }

    override fun sendLoadSucceeded(
        installationId: String,
        adUnitType: AdUnitType,
        adUnitId: String,
        requestId: String,
        adNetwork: AdNetwork,
        lineItemId: String,
        usageType: Enums.UsageType,
        loadTimeInMs: Long
    ) {
        val tags: HashMap<String, String?> = HashMap()
        tags["USAGE_TYPE"] = usageTypeName(usageType)
        tags["LINE_ITEM_ID"] = lineItemId
        // The network keys differ from USAGE_TYPE and LINE_ITEM_ID, so adding them after those
        // keys overwrites nothing.
        addAdNetworkInfo(tags, adNetwork)

        val tagsInt = HashMap<String, Int>()
        tagsInt["AD_UNIT_LOADED_TIME_MS"] = AdConfig.elapsedSince(loadTimeInMs).toInt()

        val eventType = when (adUnitType.ordinal) {
            1 -> EventType.EVENT_TYPE_REWARDED_ADUNIT_LOADED
            2 -> EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED
            else -> return
        }
        sendDiagnosticEvent(installationId, eventType, adUnitId, requestId, tags, tagsInt)
    }

    override fun sendShowStarted(installationId: String, adUnitType: AdUnitType, adUnitId: String) {
        val eventType = when (adUnitType.ordinal) {
            1 -> EventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD
            2 -> EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD
            else -> return
        }
        sendDiagnosticEvent(installationId, eventType, adUnitId)
    }

    override fun sendShowFailed(
        installationId: String,
        adUnitType: AdUnitType,
        adUnitId: String,
        requestId: String,
        lineItemId: String,
        adNetwork: AdNetwork,
        usageType: Enums.UsageType,
        errorType: ShowError,
    ) {
        val tags: HashMap<String, String?> = HashMap()
        tags["LINE_ITEM_ID"] = lineItemId
        // Built the same way as the load error, as SHOW_ERROR_ followed by the ShowError's string
        // form.
        tags[ERROR_TYPE] = "SHOW_ERROR_$errorType"
        tags["USAGE_TYPE"] = usageTypeName(usageType)
        addAdNetworkInfo(tags, adNetwork)

        val eventType = when (adUnitType.ordinal) {
            1 -> EventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED
            2 -> EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED
            else -> return
        }
        sendDiagnosticEvent(installationId, eventType, adUnitId, requestId, tags)
    }

    override fun sendShowFinished(
        installationId: String,
        adUnitType: AdUnitType,
        adUnitId: String,
        requestId: String,
        adNetwork: AdNetwork,
        usageType: Enums.UsageType,
        loadTimeInMs: Long
    ) {
        val tags: HashMap<String, String?> = HashMap()
        tags["USAGE_TYPE"] = usageTypeName(usageType)
        addAdNetworkInfo(tags, adNetwork)

        val tagsInt = HashMap<String, Int>()
        // Measures from loadTimeInMs through AdConfig.elapsedSince, and is truncated to Int like
        // the load timers.
        tagsInt["AD_UNIT_LOADED_TO_SHOW_TIME_MS"] = AdConfig.elapsedSince(loadTimeInMs).toInt()

        val eventType = when (adUnitType.ordinal) {
            1 -> EventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW
            2 -> EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW
            else -> return
        }
        sendDiagnosticEvent(installationId, eventType, adUnitId, requestId, tags, tagsInt)
    }

    override fun sendShowRequested(
        installationId: String,
        adUnitId: String,
        requestId: String,
        adNetwork: AdNetwork,
        rewardType: String,
        rewardAmount: String
    ) {
        // Sent only as the rewarded user-rewarded event, with no AdUnitType check; reward values
        // that are empty strings are dropped before sending.
        val tags: HashMap<String, String?> = HashMap()
        tags["REWARD_TYPE"] = rewardType
        tags["REWARD_AMOUNT"] = rewardAmount
        addAdNetworkInfo(tags, adNetwork)
        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED, adUnitId, requestId, tags = tags)
    }

    override fun sendHeaderBiddingTokenFailed(
        installationId: String,
        adUnitId: String,
        adNetwork: AdNetwork,
        headerBiddingTokenError: HeaderBiddingTokenError,
        errorMsg: String?,
        elapsedTime: Long
    ) {
        val tags: HashMap<String, String?> = HashMap()
        addAdNetworkInfo(tags, adNetwork)
        tags[ERROR_TYPE] = "HEADER_BIDDING_TOKEN_ERROR_$headerBiddingTokenError"
        // errorMsg may be null; the key is still put here, and sendDiagnosticEvent then removes
        // it.
        tags[ERROR_MESSAGE] = errorMsg
        val tagsInt: HashMap<String, Int> = HashMap()
        // elapsedTime is used as given, unlike the load timers, which pass a start time through
        // AdConfig.elapsedSince.
        tagsInt["TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS"] = elapsedTime.toInt()
        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_GET_HB_TOKEN_FAILED, adUnitId, tags = tags, tagsInt = tagsInt)
    }

    override fun sendTokenGenerated(
        adUnitId: String,
        adNetwork: AdNetwork,
        tokenMap: HashMap<String, String>,
        usageType: Enums.UsageType?
    ) {
        val tags: HashMap<String, String?> = HashMap()

        addAdNetworkInfo(tags, adNetwork)

        // USAGE_TYPE is tagged only when a usage type is supplied; a null usage type adds no key
        // at all.
        if (usageType != null) {
            val usageTypeName = usageTypeName(usageType)
            tags["USAGE_TYPE"] = usageTypeName
        }

        // Token entries are copied last, so a token key equal to an earlier one, such as
        // USAGE_TYPE or AD_NETWORK_NAME, replaces that value.
        tags.putAll(tokenMap)

        // adUnitId goes in as the appId argument and ZERO_REQUEST_ID as the ad unit id, and the
        // null instance id also falls back to the zero id.
        sendDiagnosticEvent(adUnitId, EventType.EVENT_TYPE_ADAPTER_INIT_CALLED, ZERO_REQUEST_ID, tags = tags)
    }

    override fun sendAdapterInitializationSucceeded(
        installationId: String,
        adNetwork: AdNetwork,
        adapterTags: Map<String, String>?,
        elapsedTime: Long
    ) {
        val tags: HashMap<String, String?> = HashMap()
        addAdNetworkInfo(tags, adNetwork)
        if (adapterTags != null) {
            // Adapter-supplied tags are copied after the network info, so they win on any key
            // clash.
            tags.putAll(adapterTags)
        }

        val tagsInt: HashMap<String, Int> = HashMap()
        tagsInt["SDK_INIT_TIME_MS"] = elapsedTime.toInt()

        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_ADAPTER_INIT_SUCCESS, ZERO_REQUEST_ID, tags = tags, tagsInt = tagsInt)
    }

    override fun sendAdapterInitializationFailed(
        installationId: String,
        adNetwork: AdNetwork,
        network: Map<String, String>?,
        elapsedTime: Long,
        errorMessage: String?,
        adapterInitializationError: AdapterInitializationError
    ) {
        val tags: HashMap<String, String?> = HashMap()
        tags["ADAPTER_INITIALIZATION_ERROR"] = adapterInitializationError.toString()
        addAdNetworkInfo(tags, adNetwork)
        if(network != null)
        {
            // Entries from network may overwrite ADAPTER_INITIALIZATION_ERROR or the network tags.
            tags.putAll(network)
        }
        // Applied after network, so a non-null errorMessage replaces any ERROR_MESSAGE entry that
        // network carried.
        if (errorMessage != null) {
            tags[ERROR_MESSAGE] = errorMessage
        }
        val tagsInt: HashMap<String, Int> = HashMap()
        tagsInt["SDK_INIT_TIME_MS"] = elapsedTime.toInt()
        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_ADAPTER_INIT_FAILED, ZERO_REQUEST_ID, tags = tags, tagsInt = tagsInt)
    }

    override fun sendAdapterReady(installationId: String, adUnitId: String, url: String, statusCode: Int) {
        // Here the Int map is named tags and the String map tagsStr. The named arguments below
        // pair each map with the matching parameter.
        val tags: HashMap<String, Int> = HashMap()
        tags["STATUS_CODE"] = statusCode

        val tagsStr: HashMap<String, String?> = HashMap()
        tagsStr["URL"] = url
        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR, adUnitId, tags = tagsStr, tagsInt = tags)
    }

    override fun sendRetryAttempt(
        installationId: String,
        adUnitId: String,
        requestId: String,
        requestUrl: String,
        errorMessage: String,
        errorStatus: Int
    ) {
        val tags: HashMap<String, String?> = HashMap()
        tags["URL"] = requestUrl
        tags[ERROR_MESSAGE] = errorMessage

        val tagsInt: HashMap<String, Int> = HashMap()
        // The status is an Int tag, so it skips the empty-value filtering and is always sent,
        // including 0.
        tagsInt["STATUS_CODE"] = errorStatus

        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR, adUnitId, requestId, tags = tags, tagsInt = tagsInt)
    }

    override fun sendAdapterLoadStarted(installationId: String, adUnitId: String, requestId: String, waterfallId: String, totalLength: Int) {
        val tags: HashMap<String, String?> = HashMap()
        tags["WATERFALL_ID"] = waterfallId

        val tagsInt: HashMap<String, Int> = HashMap()
        // Only the total length is reported here; the loaded depth is added in
        // sendBannerSizeChanged.
        tagsInt["WATERFALL_TOTAL_LENGTH"] = totalLength

        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_WATERFALL_TOTAL_DEPTH, adUnitId, requestId, tags = tags, tagsInt = tagsInt)
    }

    override fun sendBannerSizeChanged(installationId: String, adUnitId: String, requestId: String, waterfallId: String, totalLength: Int, loadedDepth: Int) {
        val tags: HashMap<String, String?> = HashMap()
        tags["WATERFALL_ID"] = waterfallId

        val tagsInt: HashMap<String, Int> = HashMap()
        tagsInt["WATERFALL_TOTAL_LENGTH"] = totalLength
        // Both counts are sent as given, with no check that loadedDepth is at most totalLength.
        tagsInt["WATERFALL_LOADED_DEPTH"] = loadedDepth

        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH, adUnitId, requestId, tags = tags, tagsInt = tagsInt)
    }

    override fun sendAdapterLoadFailed(
        installationId: String,
        adUnitId: String,
        waterfallId : String,
        requestId: String,
        adNetwork: AdNetwork,
        adapterLoadError: AdapterLoadError,
        errorMsg: String,
        elapsedTime: Long
    ) {
        val tags: HashMap<String, String?> = HashMap()
        tags[ERROR_TYPE] = "ADAPTER_LOAD_ERROR_$adapterLoadError"
        tags[ERROR_MESSAGE] = errorMsg
        // LINE_ITEM_ID is filled from waterfallId in this event.
        tags["LINE_ITEM_ID"] = waterfallId
        addAdNetworkInfo(tags, adNetwork)

        val tagsInt = HashMap<String, Int>()
        // Unlike the token timers, this passes elapsedTime through AdConfig.elapsedSince before
        // truncating it to Int.
        tagsInt["ADAPTER_FAILED_TO_LOAD_TIME_MS"] = AdConfig.elapsedSince(elapsedTime).toInt()
        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_ADAPTER_LOAD_FAILED, adUnitId, requestId, tags, tagsInt)
    }

    override fun sendClickRecorded(
        installationId: String,
        adUnitId: String,
        adNetwork: AdNetwork,
        loadTimeInMs: Long
    ) {
        val tags: HashMap<String, String?> = HashMap()

        addAdNetworkInfo(tags, adNetwork)
        val tagsInt: HashMap<String, Int> = HashMap()
        // loadTimeInMs is used directly as the elapsed value and not passed through
        // AdConfig.elapsedSince.
        tagsInt["TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS"] = loadTimeInMs.toInt()
        sendDiagnosticEvent(installationId, EventType.EVENT_TYPE_GET_HB_TOKEN_SUCCESS, adUnitId, tags = tags, tagsInt = tagsInt)
    }

    /**
     * Every reporter method ends here. appId receives the caller's installation id (or, from
     * sendTokenGenerated, the ad unit id), and instanceId is the request id. The tag maps are
     * optional and are only read, never modified.
     */
    fun sendDiagnosticEvent(
        appId: String,
        eventType: EventType,
        adUnitId: String?,
        instanceId: String? = null,
        tags: HashMap<String, String?>? = null,
        tagsInt: HashMap<String, Int>? = null
    ) {
        // Returns before any protobuf or UUID work, so disabling tracking also skips building the
        // event.
        if (!enabled) {
            return
        }

        // Sets the fixed fields on every event: platform, SDK version and device info from
        // deviceInfoProvider, and the appId and eventType given. It also sets the AdConfig.now()
        // timestamp, the instance id (the zero id when null), a fresh random UUID as event id and
        // the session id from instantiationService.
        val messageBuilder = DiagnosticEvents.DiagnosticsEvent.newBuilder()
            .setPlatform(PlatformType.PLATFORM_ANDROID)
            .setSdkVersion(deviceInfoProvider.sdkVersion)
            .setDeviceInfo(deviceInfoProvider.deviceInfo.let { deviceInfo ->
                DiagnosticEvents.DiagnosticsEvent.DeviceInfo.newBuilder()
                    .setMake(deviceInfo.make)
                    .setModel(deviceInfo.model)
                    .setApiLevel(deviceInfo.apiLevel.toString())
                    .setOsVersion(deviceInfo.osVersion)
                    .setNetworkType(
                        when (EnumOrdinal.fromStored(deviceInfo.deviceConnectivityType)) {
                            // The result of EnumOrdinal.fromStored picks the network type: 0 maps
                            // to cellular, 1 to Wi-Fi, and any other value to unknown.
                            0 -> NetworkType.NETWORK_TYPE_CELLULAR
                            1 -> NetworkType.NETWORK_TYPE_WIFI
                            else -> NetworkType.NETWORK_TYPE_UNKNOWN
                        }
                    )
                    .build()
            })
            .setMadeWithUnity(deviceInfoProvider.isUnityPlayerPresent)
            .setAppId(appId)
            .setEventType(eventType)
            .setTimestamp(AdConfig.now())
            .setConfigurationResponseInstanceId(instanceId ?: ZERO_REQUEST_ID)
            .setId(UUID.randomUUID().toString())
            .setSessionId(instantiationService.value)

        // Optional fields are set only when present, so a null ad unit id or installation id
        // leaves the field unset in the message.
        adUnitId?.let { adUnitId -> messageBuilder.setAdUnitId(adUnitId) }
        this.installationId?.let { messageBuilder.setInstallationId(it) }

        // remove all keys with empty values
        val sanitizedTags = tags?.toMutableMap()
        // Works on a copy made by toMutableMap, so the caller's map is not changed. Example:
        // {A="x", B="", C=null} becomes {A="x"}.
        sanitizedTags?.let {
            val itr = it.iterator()
            while (itr.hasNext()) {
                val entry = itr.next()
                if (entry.value.isNullOrEmpty()) {
                    itr.remove()
                }
            }

            // The unchecked cast relies on the loop having removed every null value. If nothing
            // survives the filtering, no string tags are added.
            if (sanitizedTags.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                messageBuilder.putAllStringTags(sanitizedTags as Map<String, String>)
            }
        }

        // Int tags are not filtered, so zero and negative values are sent as they are.
        tagsInt?.let {
            if (it.isNotEmpty()) {
                messageBuilder.putAllIntTags(it)
            }
        }

        // Failures while building, serializing or sending are caught here and logged instead of
        // reaching the reporter methods' callers.
        try {
            val serializedEvent = messageBuilder.build().toByteArray()

            (eventSender as HttpEventSender).sendEvent(
                serializedEvent,
                "https://tracking.example/api/v2/diagnostic",
                DiagnosticEventCallback(eventType)
            )
        } catch (e: Exception) {
            // The exception is logged with the event context lost; the event is not retried.
            Logger.severe("Send Diagnostic Event Exception: ", e)
        }
    }
}
