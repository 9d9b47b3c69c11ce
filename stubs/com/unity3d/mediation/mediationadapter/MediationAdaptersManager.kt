// Stand-in for the Unity Mediation SDK's MediationAdaptersManager: the registry of network adapters.
// This project bundles none, so every lookup fails as for an unknown network.
package com.unity3d.mediation.mediationadapter

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter

object MediationAdaptersManager {
    fun getInitializationAdapterForAdNetwork(adNetwork: AdNetwork): IMediationInitializationAdapter =
        throw IllegalArgumentException("No adapter for $adNetwork")

    fun getInterstitialAdAdapterForAdNetwork(adNetwork: AdNetwork): IMediationInterstitialAdapter =
        throw IllegalArgumentException("No adapter for $adNetwork")

    fun getRewardedAdAdapterForAdNetwork(adNetwork: AdNetwork): IMediationRewardedAdapter =
        throw IllegalArgumentException("No adapter for $adNetwork")

    fun getInfoForAdNetwork(adNetwork: AdNetwork): AdapterSummary? = null
}
