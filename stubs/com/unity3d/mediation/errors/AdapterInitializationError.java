// Stand-in for the Unity Mediation SDK's AdapterInitializationError; the SDK files only pass it on.
package com.unity3d.mediation.errors;

public enum AdapterInitializationError {
}
