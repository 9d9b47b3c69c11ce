// Stand-in for Google UMP's ConsentInformation implementation (zzk): a(..) = requestConsentInfoUpdate; c.b non-null = form available.
// The consent status is kept in the app's preferences, as the SDK keeps it: UNKNOWN, REQUIRED after an update, OBTAINED once a form is dismissed.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.atomic.AtomicReference;

public class zzk implements ConsentInformation {
    public final FormAvailability c = new FormAvailability();
    private final Context context;

    zzk(Context context) {
        this.context = context;
    }

    /** requestConsentInfoUpdate: always succeeds, on the main thread; a form is then available. */
    public void a(Activity activity, ConsentRequestParameters parameters, OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getConsentStatus() == ConsentStatus.UNKNOWN) setConsentStatus(context, ConsentStatus.REQUIRED);
            c.b.set(Boolean.TRUE);
            success.a();
        });
    }

    @Override
    public int getConsentStatus() {
        return context.getSharedPreferences("ump_stand_in", 0).getInt("consent_status", ConsentStatus.UNKNOWN);
    }

    static void setConsentStatus(Context context, int status) {
        context.getSharedPreferences("ump_stand_in", 0).edit().putInt("consent_status", status).commit();
    }

    public static class FormAvailability {
        public final AtomicReference<Object> b = new AtomicReference<>();
    }
}
