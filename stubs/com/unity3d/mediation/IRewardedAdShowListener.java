// Stand-in for the Unity Mediation SDK's public IRewardedAdShowListener: the callbacks the SDK files
// make.
package com.unity3d.mediation;

public interface IRewardedAdShowListener {
    void onRewardedShowed(RewardedAd ad);

    void onRewardedClicked(RewardedAd ad);

    void onRewardedClosed(RewardedAd ad);
}
