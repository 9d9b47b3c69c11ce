/*
 * Reacts to a dismissed consent form by loading the form again for the same activity, with
 * ConsentFormLoadSuccessListener and ConsentFormFailureListener as handlers; the dismissal error
 * is not examined.
 */
package com.norraria.demon_wallpaper.config;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.norraria.demon_wallpaper.ConsentFormFailureListener;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    private final Activity activity;

    public ConsentFormListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Activity activity = this.activity;
        // New handler objects are created for each load, each tied to the activity captured at
        // construction.
        ConsentFormLoadSuccessListener successHandler = new ConsentFormLoadSuccessListener(activity);
        ConsentFormFailureListener errorHandler = new ConsentFormFailureListener();
        UserMessagingPlatform.loadConsentForm(activity, successHandler, errorHandler);
    }
}
