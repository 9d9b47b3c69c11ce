/*
 * Builds protobuf initialization and waterfall configuration requests from app, consent, device
 * and adapter data, posts them through httpTransport and parses the binary responses. Both public
 * methods follow the same path: fill a builder, serialize it, send it, reject unsuccessful
 * responses, parse the body, and route failures through requestTracker before rethrowing them as
 * IOException. Only waterfall requests use backoffTracker, which is shared between callers and
 * locked while its entry is read. An entry adds a delay before the next send for the same app and
 * ad unit, and it is cleared after a successful response.
 */
package com.unity3d.mediation.instantiationservice

import com.google.protobuf.InvalidProtocolBufferException
import com.unity3d.mediation.ConsentStatus
import com.unity3d.mediation.DataPrivacyLaw
import com.unity3d.mediation.deviceinfo.AndroidDeviceInfoProvider
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.tracking.DiagnosticEventTracker
import com.unity3d.mediation.tracking.HttpEventSender
import com.unity3d.mediation.utilities.AdvertisingIdHelper
import com.unity3d.mediation.utilities.EnumOrdinal
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import okhttp3.Response

/**
 * Requests initialization and waterfall configurations from the instantiation service.
 *
 * This class builds the requests, sends them to the instantiation service, delays waterfall
 * requests that are in backoff and parses the server response.
 *
 * @property httpTransport Sends the serialized requests.
 * @property session Provides the identifier of the current session.
 * @property requestTracker Reports failed requests.
 * @property identifierProvider Provides the advertising ID of the device.
 * @property deviceInfoProvider Provides details about the device.
 * @property backoffTracker Tracks the backoff of waterfall requests per app and ad unit.
 */
internal class InstantiationServiceClient(
    private val httpTransport: HttpEventSender,
    private val session: IdToken,
    private val requestTracker: DiagnosticEventTracker,
    private val identifierProvider: AdvertisingIdHelper,
    private val deviceInfoProvider: AndroidDeviceInfoProvider,
    private val backoffTracker: BackoffTracker,
) : InstantiationApi {
    /**
     * Blocks the calling thread for any pending backoff delay and then for the network call, so it
     * should not run on a thread that must stay responsive. Every failure path, including an
     * interrupt during the delay, ends as an IOException.
     */
    @Throws(IOException::class)
    override fun requestWaterfall(
        appId: String,
        adUnitId: String,
        bundleId: String?,
        adapterConfigurations: ArrayList<AdapterInfo>?,
        consents: Map<DataPrivacyLaw, ConsentStatus>,
        adTrackingUserOptOut: Boolean,
        installationId: String?,
    ): Sdk.ConfigurationResponse {
        // Tells the server whether the device permits cleartext HTTP traffic, as reported by
        // deviceInfoProvider.
        val platformInformation =
            Sdk.ConfigurationRequest.PlatformInformation.newBuilder()
                .setAndroidInformation(
                    Sdk.ConfigurationRequest.PlatformInformation.AndroidInformation
                        .newBuilder().setUsesClearTextTraffic(deviceInfoProvider.isCleartextTrafficPermitted())
                        .build(),
                )
                .build()

        // The session id, platform and SDK version are set the same way in requestInitialization,
        // so both request types identify the same session.
        val configurationRequestBuilder =
            Sdk.ConfigurationRequest.newBuilder()
                .setAppId(appId)
                .setPlatform(Enums.Platform.ANDROID)
                .setSessionId(session.value)
                .setSdkVersion("0.4.0")

        val privacyInformationBuilder = Sdk.ConfigurationRequest.PrivacyInformation.newBuilder()
        // Each law is looked up separately, so a law missing from consents is sent as
        // PERMISSION_STATUS_UNKNOWN rather than being omitted.
        privacyInformationBuilder.setLawConsent(
            Sdk.ConfigurationRequest.PrivacyInformation.LawConsent.newBuilder()
                .setCcpa(consents[DataPrivacyLaw.CCPA].toPermissionStatus())
                .setGdpr(consents[DataPrivacyLaw.GDPR].toPermissionStatus())
                .setPiplPersonalization(consents[DataPrivacyLaw.PIPLAdPersonalization].toPermissionStatus())
                .setPiplSharingOutsideChina(consents[DataPrivacyLaw.PIPLDataTransport].toPermissionStatus())
                .build(),
        )
        // The advertising id is sent only when the helper returns one and the user has not opted
        // out of ad tracking; otherwise the ifa field keeps its protobuf default.
        identifierProvider.getAdvertisingId()?.let {
            if (!adTrackingUserOptOut) {
                privacyInformationBuilder.setIfa(it)
            }
        }
        configurationRequestBuilder.setPrivacyInformation(privacyInformationBuilder.build())

        configurationRequestBuilder.setAdUnitId(adUnitId)

        // The device type uses the same index scheme as the network type: indices 0, 1 and 2 are
        // mapped, and any other index becomes DEVICE_TYPE_UNKNOWN.
        configurationRequestBuilder.setDeviceInformation(
            deviceInfoProvider.extendedDeviceInfo.let { deviceInformationModel ->
                Sdk.ConfigurationRequest.DeviceInformation
                    .newBuilder()
                    .setMake(deviceInformationModel.make)
                    .setModel(deviceInformationModel.model)
                    .setApiLevel(deviceInformationModel.apiLevel.toString())
                    .setOsVersion(deviceInformationModel.osVersion)
                    .setNetworkType(
                        when (EnumOrdinal.fromStored(deviceInformationModel.deviceConnectivityType)) {
                            // Only indices 0 and 1 from EnumOrdinal.fromStored map to a known
                            // network type. Any other value becomes UNKNOWN.
                            0 -> Enums.NetworkType.NETWORK_TYPE_CELLULAR
                            1 -> Enums.NetworkType.NETWORK_TYPE_WIFI
                            else -> Enums.NetworkType.NETWORK_TYPE_UNKNOWN
                        },
                    )
                    .setDisplayHeightPx(deviceInformationModel.screenHeight.toLong())
                    .setDisplayWidthPx(deviceInformationModel.screenWidth.toLong())
                    .setUserAgent(deviceInformationModel.userAgent)
                    .setLanguage(deviceInformationModel.language)
                    .setDeviceType(
                        when (EnumOrdinal.fromStored(deviceInformationModel.deviceType)) {
                            0 -> Enums.DeviceType.DEVICE_TYPE_PHONE
                            1 -> Enums.DeviceType.DEVICE_TYPE_TABLET
                            2 -> Enums.DeviceType.DEVICE_TYPE_TV
                            else -> Enums.DeviceType.DEVICE_TYPE_UNKNOWN
                        },
                    )
                    .build()
            },
        )

        configurationRequestBuilder.setPlatformInformation(platformInformation)

        // A null or empty bundle id leaves the field unset instead of sending an empty string.
        bundleId?.takeIf { it.isNotEmpty() }?.let { configurationRequestBuilder.bundleId = it }

        // A null adapter list adds no adapter configs, and an empty list also adds none. Each
        // adapter's extra map is copied into the message's extra map.
        val adapterConfigList =
            adapterConfigurations?.map { adapterInfo ->
                Sdk.ConfigurationRequest.AdapterConfiguration
                    .newBuilder()
                    .setAdnetworkName(adapterInfo.name)
                    .setAdNetworkSdkVersion(adapterInfo.sdkVersion)
                    .setAdNetworkAdapterVersion(adapterInfo.adapterVersion)
                    .setToken(adapterInfo.token)
                    .putAllExtra(adapterInfo.extra)
                    .build()
            }
        adapterConfigList?.let { configurationRequestBuilder.addAllAdapterConfigs(it) }

        // The installation id is optional and is only set when the caller provides one.
        installationId?.let { configurationRequestBuilder.setInstallationId(it) }

        val configurationRequest = configurationRequestBuilder.build()

        // This string is the key for the backoff entry, so backoff is tracked separately for each
        // app and ad unit pair.
        val requestIdentifier = "https://api.service.example/v1" + appId + adUnitId

        var currentBackoffDelay: Long

        // Only the lookup and delay calculation happen under the lock. The sleep below runs
        // outside it, so a delayed request for one ad unit does not block other callers that use
        // backoffTracker.
        synchronized(backoffTracker) {
            val backoff = backoffTracker.attempts[requestIdentifier]
            // 2^attempts seconds, capped at 30 seconds, minus the time since the last attempt
            currentBackoffDelay =
                if (backoff == null) {
                    0L
                } else {
                    // Worked example: with 3 recorded attempts the delay is 8 s, which is 8000 ms.
                    // If the last attempt was 2500 ms ago, the thread waits 5500 ms. With 5
                    // attempts, 32 s is capped to 30000 ms. Once more time than that has passed,
                    // maxOf clamps the delay to 0.
                    val attemptCount = backoff.first
                    val delaySeconds = 2.0.pow(attemptCount).toLong()
                    maxOf(
                        0L,
                        TimeUnit.SECONDS.toMillis(delaySeconds.coerceAtMost(30L)) -
                            (System.currentTimeMillis() - backoff.second),
                    )
                }
        }

        var response: Response? = null
        try {
            if (currentBackoffDelay > 0L) {
                Logger.info("Load for $adUnitId has been queued with a $currentBackoffDelay ms delay.")
            }

            // With a delay of 0 the send proceeds right away. An interrupt during a longer wait is
            // handled by the InterruptedException branch below.
            Thread.sleep(currentBackoffDelay)

            // A null response is turned into an IOException so that it takes the same reporting
            // path as other transport failures. Because response stays null, the status code
            // reported is 0.
            response = httpTransport.send(configurationRequest.toByteArray(), "https://api.service.example/v1/waterfall")
                ?: throw IOException("Configuration http response was null.")
            val responseBody = response.body
            // An unsuccessful response that has a body fails here, and the server's text is
            // included in the message. The IOException is then caught below, so it is also
            // reported and rewrapped.
            if (!response.isSuccessful && responseBody != null) {
                throw IOException(
                    "Instantiation Service configuration request failed with http status code ${response.code} and server response: ${responseBody.string()}",
                )
            }
            // Any success clears the backoff for this app and ad unit, so the next request is sent
            // without delay.
            backoffTracker.clear(requestIdentifier)
            return Sdk.ConfigurationResponse.parseFrom(response.body!!.bytes())
        } catch (e: InvalidProtocolBufferException) {
            // A body that cannot be parsed is reported with sendConfigurationLoaded instead of the
            // transport failure event and is then rethrown as an IOException.
            requestTracker.sendConfigurationLoaded(appId, adUnitId)
            throw IOException("Request to https://api.service.example/v1/waterfall failed due to $e")
        } catch (e: IOException) {
            // The HTTP status is reported when a response exists and 0 otherwise.
            requestTracker.sendAdapterReady(appId, adUnitId, "https://api.service.example/v1/waterfall", response?.code ?: 0)
            // Only a 404 adds a backoff attempt. Other status codes and transport errors leave the
            // backoff unchanged.
            if (response?.code == 404) backoffTracker.recordFailure(requestIdentifier)
            throw IOException("Request to https://api.service.example/v1/waterfall failed due to $e")
        } catch (e: InterruptedException) {
            Logger.severe("Instantiation Service thread was interrupted ", e)
            // Restores the interrupt flag that the sleep cleared, so code further up the stack can
            // still see that the thread was interrupted.
            Thread.currentThread().interrupt()
            throw IOException("Request to https://api.service.example/v1/waterfall failed due to ")
        } finally {
            // Runs on success and on every failure, releasing the response and its connection
            // whether the body was read or not.
            response?.close()
        }
    }

    /**
     * Follows the same send, check, parse and report steps as requestWaterfall, but with no
     * backoff delay, device information, advertising id or adapter data. Its tracker events use a
     * fixed all-zero identifier where requestWaterfall passes the ad unit id.
     */
    @Throws(IOException::class)
    override fun requestInitialization(
        appId: String,
        installationId: String?,
        consents: Map<DataPrivacyLaw, ConsentStatus>,
    ): Sdk.InitializationResponse {
        val initializeRequestBuilder =
            Sdk.InitializationRequest.newBuilder()
                .setAppId(appId)
                .setPlatform(Enums.Platform.ANDROID)
                .setSessionId(session.value)
                .setSdkVersion("0.4.0")

        val privacyInformationBuilder = Sdk.InitializationRequest.PrivacyInformation.newBuilder()
        privacyInformationBuilder.setLawConsent(
            Sdk.InitializationRequest.PrivacyInformation.LawConsent.newBuilder()
                .setCcpa(consents[DataPrivacyLaw.CCPA].toPermissionStatus())
                .setGdpr(consents[DataPrivacyLaw.GDPR].toPermissionStatus())
                .setPiplPersonalization(consents[DataPrivacyLaw.PIPLAdPersonalization].toPermissionStatus())
                .setPiplSharingOutsideChina(consents[DataPrivacyLaw.PIPLDataTransport].toPermissionStatus())
                .build(),
        )
        // Consent values are converted the same way as in requestWaterfall, through
        // toPermissionStatus.
        initializeRequestBuilder.setPrivacyInformation(privacyInformationBuilder.build())

        installationId?.let { initializeRequestBuilder.setInstallationId(it) }

        val initializeRequest = initializeRequestBuilder.build()

        var response: Response? = null

        try {
            response = httpTransport.send(initializeRequest.toByteArray(), "https://api.service.example/v1/initialize")
                ?: throw IOException("Configuration http response was null.")
            val responseBody = response.body
            // As in requestWaterfall, a failed response with a body becomes an IOException that
            // the catch below reports with its status code.
            if (!response.isSuccessful && responseBody != null) {
                throw IOException(
                    "Instantiation Service initialization request failed with http status code ${response.code} and server response: ${responseBody.string()}",
                )
            }
            return Sdk.InitializationResponse.parseFrom(response.body!!.bytes())
        } catch (e: InvalidProtocolBufferException) {
            requestTracker.sendConfigurationLoaded(appId, "00000000-0000-0000-0000-000000000000")
            throw IOException("Request to https://api.service.example/v1/initialize failed due to $e")
        } catch (e: IOException) {
            requestTracker.sendAdapterReady(
                appId,
                "00000000-0000-0000-0000-000000000000",
                "https://api.service.example/v1/initialize",
                response?.code ?: 0,
            )
            throw IOException("Request to https://api.service.example/v1/initialize failed due to $e")
        } finally {
            response?.close()
        }
    }

    /**
     * Maps a consent by its ordinal: 1 becomes GIVEN and 2 becomes REFUSED. A null consent,
     * ordinal 0 or any other ordinal becomes UNKNOWN.
     */
    private fun ConsentStatus?.toPermissionStatus() =
        when (this?.ordinal) {
            1 -> Enums.PermissionStatus.PERMISSION_STATUS_GIVEN
            2 -> Enums.PermissionStatus.PERMISSION_STATUS_REFUSED
            else -> Enums.PermissionStatus.PERMISSION_STATUS_UNKNOWN
        }
}
