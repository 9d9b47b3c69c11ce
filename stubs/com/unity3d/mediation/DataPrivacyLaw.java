// Stand-in for the Unity Mediation SDK's DataPrivacyLaw.
package com.unity3d.mediation;

public enum DataPrivacyLaw {
    CCPA,
    GDPR,
    PIPLAdPersonalization,
    PIPLDataTransport
}
