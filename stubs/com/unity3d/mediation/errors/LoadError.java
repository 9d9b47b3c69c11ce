// Stand-in for the Unity Mediation SDK's public LoadError: the values the SDK files and the
// InterstitialAd stand-in report.
package com.unity3d.mediation.errors;

public enum LoadError {
    NETWORK_ERROR,
    UNKNOWN,
    NO_FILL
}
