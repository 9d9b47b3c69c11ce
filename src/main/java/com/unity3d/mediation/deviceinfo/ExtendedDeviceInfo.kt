/*
 * Adds screen size, user agent, language and device type to DeviceInfo, passing the base fields
 * through the superclass constructor.
 */
package com.unity3d.mediation.deviceinfo

class ExtendedDeviceInfo(
    make: String,
    model: String,
    apiLevel: Int,
    osVersion: String,
    deviceConnectivityType: Int,
    @JvmField val screenHeight: Int,
    @JvmField val screenWidth: Int,
    @JvmField val userAgent: String,
    @JvmField val language: String,
    @JvmField val deviceType: Int
)
    : DeviceInfo(make, model, apiLevel, osVersion, deviceConnectivityType)
