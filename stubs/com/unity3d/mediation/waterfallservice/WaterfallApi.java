// Stand-in for the Unity Mediation SDK's WaterfallApi; the SDK files call none of its members.
package com.unity3d.mediation.waterfallservice;

public interface WaterfallApi {
}
