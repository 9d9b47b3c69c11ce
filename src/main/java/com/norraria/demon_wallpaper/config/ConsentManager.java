package com.norraria.demon_wallpaper.config;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Static holders; consentInformation is assigned before the update starts because
 * ConsentSuccessListener reads it later.
 */
public final class ConsentManager {
    public static ConsentRequestParameters requestParameters;
    public static zzk consentInformation;

    public static void requestConsent(Activity activity) {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.a = true;
        requestParameters = new ConsentRequestParameters(builder);

        // Replaced on every call, so the listeners see the latest instance.
        consentInformation = zzd.a(activity).b();
        consentInformation.a(activity, requestParameters, new ConsentSuccessListener(activity), new ConsentFailureListener());
    }
}
