// Stand-in for the Unity Mediation SDK's HeaderBiddingTokenError: the value the SDK files report.
package com.unity3d.mediation.errors;

public enum HeaderBiddingTokenError {
    AD_NETWORK_TIMED_OUT
}
