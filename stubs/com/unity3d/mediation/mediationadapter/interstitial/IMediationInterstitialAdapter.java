// Stand-in for the Unity Mediation SDK's IMediationInterstitialAdapter: creates a network's ad for a
// line item.
package com.unity3d.mediation.mediationadapter.interstitial;

import android.content.Context;

import java.util.Map;

public interface IMediationInterstitialAdapter {
    IMediationInterstitialAd createAd(Context context, Map<String, String> parameters);
}
