// Stand-in for the Unity Mediation SDK's S2sEventHandler; the SDK files call none of its members.
package com.unity3d.mediation.s2s;

public interface S2sEventHandler {
}
