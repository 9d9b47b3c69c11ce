package com.unity3d.mediation.mediationadapter

/**
 * Summary of the network adapter operation.
 *
 * @param adNetwork The ad network enum
 * @param adapterSDKVersion The version of the adapter used
 * @param adNetworkSDKVersion The version of the ad network SDK used
 */
public data class AdapterSummary(
    val adNetwork: AdNetwork,
    val adapterSDKVersion: String,
    val adNetworkSDKVersion: String,
)
