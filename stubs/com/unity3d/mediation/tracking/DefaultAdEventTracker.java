// Stand-in for the Unity Mediation SDK's DefaultAdEventTracker, its AdEventTracker implementation.
package com.unity3d.mediation.tracking;

public abstract class DefaultAdEventTracker implements AdEventTracker {
}
