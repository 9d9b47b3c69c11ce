package com.norraria.demon_wallpaper.config;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * When the form is dismissed, it repeats the form load with the same handlers as
 * ConsentSuccessListener, for the same activity.
 */
public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    private final Activity activity;

    public ConsentFormListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Activity activity = this.activity;
        ConsentFormLoadSuccessListener successHandler = new ConsentFormLoadSuccessListener(activity);
        ConsentFormLoadFailureListener errorHandler = new ConsentFormLoadFailureListener();
        UserMessagingPlatform.loadConsentForm(activity, successHandler, errorHandler);
    }
}
