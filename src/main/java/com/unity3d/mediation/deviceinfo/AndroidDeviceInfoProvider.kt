package com.unity3d.mediation.deviceinfo

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.icu.util.ULocale
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import com.unity3d.mediation.logger.Logger
import java.util.Locale

class AndroidDeviceInfoProvider (private val context: Context) : DeviceInfoProvider {
    private val model = Build.MODEL ?: ""
    private val manufacturer = Build.MANUFACTURER ?: ""
    private val apiLevel = Build.VERSION.SDK_INT
    private val osVersion = Build.VERSION.RELEASE ?: ""
    /**
     * Falls back to 1, not 0, when the system resources or display metrics are null.
     */
    private val screenHeight = Resources.getSystem()?.displayMetrics?.heightPixels ?: 1
    private val screenWidth = Resources.getSystem()?.displayMetrics?.widthPixels ?: 1
    /**
     * Filled on the first extendedDeviceInfo read and cached. If both sources give nothing it
     * stays empty and is tried again on the next read.
     */
    private var userAgent: String = ""

    /**
     * Computed once at construction, so later UI mode or configuration changes are not reflected.
     */
    private val deviceType = computeDeviceType()
    private val hasUnityPlayer = hasUnityPlayer()

    override val extendedDeviceInfo: ExtendedDeviceInfo
        get() {
            // Read on every access, never cached, so each snapshot has the current connection.
            val deviceConnectivityType: Int = getConnectionType()
            if (userAgent.isEmpty()) {
                userAgent = try {
                    WebSettings.getDefaultUserAgent(context) ?: ""
                } catch (e: RuntimeException) {
                    // Fall back to the system property when the WebView user agent is unavailable
                    System.getProperty("http.agent") ?: ""
                }
            }
            val language: String = getLanguage()

            return ExtendedDeviceInfo(
                manufacturer,
                model,
                apiLevel,
                osVersion,
                deviceConnectivityType,
                screenHeight,
                screenWidth,
                userAgent,
                language,
                deviceType
            )
        }

    /**
     * Returns 2 for Wi-Fi, 1 for any other connected network, 3 when not connected or when no
     * ConnectivityManager is available.
     */
    fun getConnectionType(): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        val networkInfo: NetworkInfo? = cm?.activeNetworkInfo
        val isConnectedOrConnecting =
            networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected

        if (isConnectedOrConnecting) {
            // Connected over Wi-Fi
            return 2
        }

        val cmService = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val isConnected = cmService?.activeNetworkInfo?.isConnected ?: false
        return if (isConnected) {
            // Connected over another network
            1
        } else {
            // Not connected
            3
        }
    }

    /***
     * Computes the device type using only the Android SDK, in the following order of precedence:
     * 1. If `UiModeManager`'s current mode type is television, the TV type is returned.
     * 2. If the device's screen size is Large or larger, the tablet type is returned.
     * 3. The telephony manager is fetched; a phone type of NONE gives the type for devices without a phone radio, any other value gives the phone type.
     */
    private fun computeDeviceType(): Int {

        /// 1. Check whether the UiModeManager's current mode is set to TV
        if ((context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            // Codes: 3 TV, 2 tablet, 1 phone, 4 no phone radio. TV is checked first, so a TV is
            // never classed by screen size.
            return 3
        }

        /// 2. Check the screen layout size
        if (context.resources?.configuration?.screenLayout?.and(Configuration.SCREENLAYOUT_SIZE_MASK) ?: -1 >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // If the screen is large or larger, then it's a tablet
            return 2
        }

        // 3. Check the phone type reported by the TelephonyManager
        val isPhone = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.phoneType != TelephonyManager.PHONE_TYPE_NONE
        return if (isPhone) 1 else 4
    }

    override fun isCleartextTrafficPermitted(): Boolean {
        // NetworkSecurityPolicy exists only from API 23; below that, cleartext is reported as
        // permitted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkSecurityPolicy.getInstance()?.isCleartextTrafficPermitted ?: false
        } else {
            true
        }
    }

    override val isUnityPlayerPresent: Boolean
        get() = hasUnityPlayer

    init {
        Logger.info("Mediation SDK version: 0.4.0")
    }

    /**
     * The same literal is logged in init; keep both in sync.
     */
    override val sdkVersion: String = "0.4.0"

    /**
     * Computed once at construction. A missing package or null PackageManager gives an empty
     * string.
     */
    override val appVersion: String = run {
        var version: String? = null
        try {
            version = context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.fine("Failed to find package name for current application: $e")
        }
        version ?: ""
    }

    override val deviceInfo: DeviceInfo
        get() {
            val deviceConnectivityType: Int = getConnectionType()

            return DeviceInfo(
                manufacturer, model, apiLevel, osVersion, deviceConnectivityType

            )
        }

    private fun getLanguage(): String {
        var language: String? = null
        // ULocale needs API 24. Locale is used when ULocale is unavailable or returns null or
        // empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = ULocale.getDefault()?.toLanguageTag()
        }
        if (language.isNullOrEmpty()) {
            language = Locale.getDefault().toLanguageTag()
        }
        return language ?: ""
    }

    /**
     * Reflection detects the Unity player class without a compile-time dependency; checked once at
     * construction.
     */
    private fun hasUnityPlayer(): Boolean {
        return try {
            Class.forName("com.unity3d.player.UnityPlayer")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
