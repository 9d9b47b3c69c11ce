// Stand-in for the Unity Mediation SDK's IMediationRewardedShowListener; the SDK files make none of
// its callbacks.
package com.unity3d.mediation.mediationadapter.rewarded;

import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

public interface IMediationRewardedShowListener extends IMediationAdShowListener {
}
