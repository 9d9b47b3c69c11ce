/*
 * Starts a User Messaging Platform consent check. The request parameters tag the user as under the
 * age of consent, and the activity's consent information is asked to refresh, reporting to
 * ConsentSuccessListener or ConsentFailureListener.
 */
package com.norraria.demon_wallpaper.config;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    public static ConsentRequestParameters requestParameters;
    public static ConsentInformation consentInformation;

    public static void requestConsent(Activity activity) {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.setTagForUnderAgeOfConsent(true);
        requestParameters = builder.build();

        // Stored in the static field before the request is made, because ConsentSuccessListener
        // reads it from here.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, requestParameters, new ConsentSuccessListener(activity), new ConsentFailureListener());
    }
}
