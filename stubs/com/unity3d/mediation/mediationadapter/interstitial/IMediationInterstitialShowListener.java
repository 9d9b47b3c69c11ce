// Stand-in for the Unity Mediation SDK's IMediationInterstitialShowListener.
package com.unity3d.mediation.mediationadapter.interstitial;

import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

public interface IMediationInterstitialShowListener extends IMediationAdShowListener {
    void onShown();

    void onImpression();

    void onClicked();

    void onClosed();

    void onFailed(ShowError error, String message);
}
