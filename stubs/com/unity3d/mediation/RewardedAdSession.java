// Stand-in for the Unity Mediation SDK's RewardedAdSession: the fields the rewarded runnables read.
package com.unity3d.mediation;

public abstract class RewardedAdSession {
    public String requestId;
    public IRewardedAdShowListener showListener;
    public RewardedAd rewardedAd;
    public ImpressionData.Builder impressionBuilder;
}
