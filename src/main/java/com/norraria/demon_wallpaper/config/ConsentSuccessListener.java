/*
 * Once consent information has been updated, loads the consent form for the activity if one is
 * available, and otherwise does nothing.
 */
package com.norraria.demon_wallpaper.config;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.norraria.demon_wallpaper.ConsentFormFailureListener;

public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final Activity activity;

    public ConsentSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Reads ConsentManager's static consentInformation, so this listener needs requestConsent
        // to have run; that object is the one that issued this update.
        boolean formAvailable = ConsentManager.consentInformation.isConsentFormAvailable();
        if (formAvailable) {
            Activity activity = this.activity;
            ConsentFormLoadSuccessListener successHandler = new ConsentFormLoadSuccessListener(activity);
            ConsentFormFailureListener errorHandler = new ConsentFormFailureListener();
            UserMessagingPlatform.loadConsentForm(activity, successHandler, errorHandler);
        }
    }
}
