// Stand-in for the Unity Mediation SDK's AdState: the states an ad unit moves through.
package com.unity3d.mediation;

public enum AdState {
    UNLOADED,
    LOADING,
    LOADED,
    SHOWING
}
