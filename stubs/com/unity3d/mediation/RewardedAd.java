// Stand-in for the Unity Mediation SDK's public RewardedAd; the app shows no rewarded ads.
package com.unity3d.mediation;

public final class RewardedAd {
}
