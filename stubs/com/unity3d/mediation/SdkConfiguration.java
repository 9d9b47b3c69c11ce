// Stand-in for the Unity Mediation SDK's SdkConfiguration; the SDK files read none of its members.
package com.unity3d.mediation;

public final class SdkConfiguration {
}
