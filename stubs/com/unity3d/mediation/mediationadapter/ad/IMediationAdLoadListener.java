// Stand-in for the Unity Mediation SDK's IMediationAdLoadListener marker.
package com.unity3d.mediation.mediationadapter.ad;

public interface IMediationAdLoadListener {
}
