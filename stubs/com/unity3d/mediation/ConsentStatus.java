// Stand-in for the Unity Mediation SDK's ConsentStatus; the SDK files read it by ordinal
// (1 given, 2 denied).
package com.unity3d.mediation;

public enum ConsentStatus {
    NOT_DETERMINED,
    GIVEN,
    DENIED
}
