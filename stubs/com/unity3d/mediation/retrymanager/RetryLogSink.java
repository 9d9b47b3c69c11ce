// Stand-in for the Unity Mediation SDK's RetryLogSink, which RetryManager implements.
package com.unity3d.mediation.retrymanager;

public interface RetryLogSink {
    void log(String message);
}
