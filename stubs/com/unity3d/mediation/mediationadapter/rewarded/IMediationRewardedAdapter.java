// Stand-in for the Unity Mediation SDK's IMediationRewardedAdapter: creates a network's ad for a line
// item.
package com.unity3d.mediation.mediationadapter.rewarded;

import android.content.Context;

import java.util.Map;

public interface IMediationRewardedAdapter {
    IMediationRewardedAd createAd(Context context, Map<String, String> parameters);
}
