/*
 * Plain holder for make, model, API level, OS version and connectivity type.
 */
package com.unity3d.mediation.deviceinfo

open class DeviceInfo(
    @JvmField val make: String,
    @JvmField val model: String,
    @JvmField val apiLevel: Int,
    @JvmField val osVersion: String,
    @JvmField val deviceConnectivityType: Int)
