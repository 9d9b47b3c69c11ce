// Stand-in for the Unity Mediation SDK's WaterfallRequestContext; the SDK files call none of its
// members.
package com.unity3d.mediation.waterfallservice;

public interface WaterfallRequestContext {
}
