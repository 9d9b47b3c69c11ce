// Stand-in for the Unity Mediation SDK's public SdkInitializationError; the stand-in's
// initialization never fails, so no value is reported.
package com.unity3d.mediation.errors;

public enum SdkInitializationError {
}
