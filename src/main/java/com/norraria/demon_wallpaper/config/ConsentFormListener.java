package com.norraria.demon_wallpaper.config;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.ump.ConsentForm;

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
    public final void a() {
        Activity activity = this.activity;
        ConsentFormLoadSuccessListener successHandler = new ConsentFormLoadSuccessListener(activity);
        ConsentFormLoadFailureListener errorHandler = new ConsentFormLoadFailureListener();
        zzd.a(activity).c().a(successHandler, errorHandler);
    }
}
