// Stand-in for the Unity Mediation SDK's IMediationAdShowListener marker.
package com.unity3d.mediation.mediationadapter.ad;

public interface IMediationAdShowListener {
}
