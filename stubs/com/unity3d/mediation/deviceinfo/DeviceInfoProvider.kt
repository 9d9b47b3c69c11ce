// Stand-in for the Unity Mediation SDK's DeviceInfoProvider: what AndroidDeviceInfoProvider
// implements and the trackers read.
package com.unity3d.mediation.deviceinfo

interface DeviceInfoProvider {
    val extendedDeviceInfo: ExtendedDeviceInfo
    val deviceInfo: DeviceInfo
    val isUnityPlayerPresent: Boolean
    val sdkVersion: String
    val appVersion: String
    fun isCleartextTrafficPermitted(): Boolean
}
