// Stand-in for the Unity Mediation SDK's IMediationInterstitialLoadListener.
package com.unity3d.mediation.mediationadapter.interstitial;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;

public interface IMediationInterstitialLoadListener extends IMediationAdLoadListener {
    void onLoaded();

    void onFailed(AdapterLoadError error, String message);
}
