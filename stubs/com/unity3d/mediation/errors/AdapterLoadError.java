// Stand-in for the Unity Mediation SDK's AdapterLoadError: the values the SDK files report.
package com.unity3d.mediation.errors;

public enum AdapterLoadError {
    WATERFALL_LOAD_TIMEOUT,
    ADAPTER_NOT_FOUND
}
