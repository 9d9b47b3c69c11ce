// Stand-in for the Unity Mediation SDK's DataPrivacy: the app records no consent with it, so every
// law is left undetermined.
package com.unity3d.mediation;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public final class DataPrivacy {
    private DataPrivacy() {}

    public static Map<DataPrivacyLaw, ConsentStatus> getPrivacyData(Context context) {
        return new EnumMap<>(DataPrivacyLaw.class);
    }
}
