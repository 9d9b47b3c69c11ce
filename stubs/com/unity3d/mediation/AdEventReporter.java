// Stand-in for the Unity Mediation SDK's AdEventReporter; the SDK files call none of its members.
package com.unity3d.mediation;

public interface AdEventReporter {
}
