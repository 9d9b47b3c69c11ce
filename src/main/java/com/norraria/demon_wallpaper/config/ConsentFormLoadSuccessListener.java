/*
 * Decides, once a consent form has loaded, whether to show it by re-reading the consent status at
 * that moment. When consent is no longer REQUIRED, the loaded form is simply not shown. The held
 * activity serves both the status lookup and the form.
 */
package com.norraria.demon_wallpaper.config;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's consent-form load success handler: while consent is still required it shows the form,
 * and ConsentFormListener loads it again once the user dismisses it.
 */
public final class ConsentFormLoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    private final Activity activity;

    public ConsentFormLoadSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        if (UserMessagingPlatform.getConsentInformation(activity).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(activity, new ConsentFormListener(activity));
        }
    }
}
