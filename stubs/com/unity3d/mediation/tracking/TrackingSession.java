// Stand-in for the Unity Mediation SDK's TrackingSession: the client the ad event senders send with.
package com.unity3d.mediation.tracking;

public abstract class TrackingSession implements EventReporter {
    public TrackingClient trackingClient;
}
