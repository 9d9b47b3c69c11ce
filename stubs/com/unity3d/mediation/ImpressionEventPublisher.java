// Stand-in for the Unity Mediation SDK's ImpressionEventPublisher; the app subscribes to no
// impression events, so a publish reaches no one.
package com.unity3d.mediation;

public final class ImpressionEventPublisher {
    private ImpressionEventPublisher() {}

    public static void publishImpression(String requestId, ImpressionData impressionData) {
    }
}
