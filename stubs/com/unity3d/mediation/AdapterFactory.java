// Stand-in for the Unity Mediation SDK's AdapterFactory: the members BaseAd calls.
package com.unity3d.mediation;

public interface AdapterFactory {
    String mediationName();

    String getInstallationId();
}
