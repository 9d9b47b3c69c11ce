// Stand-in for the Unity Mediation SDK's public ShowError.
package com.unity3d.mediation.errors;

public enum ShowError {
    AD_NOT_LOADED
}
