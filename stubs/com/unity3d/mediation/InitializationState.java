// Stand-in for the Unity Mediation SDK's InitializationState.
package com.unity3d.mediation;

public enum InitializationState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}
