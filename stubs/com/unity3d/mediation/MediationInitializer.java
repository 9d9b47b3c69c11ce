// Stand-in for the Unity Mediation SDK's MediationInitializer, which InitializationManager implements.
package com.unity3d.mediation;

public interface MediationInitializer {
    String getStateName();

    String getInstallationId();

    void addInitializationListener(InitializationCallback listener);
}
