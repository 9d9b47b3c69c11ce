// Stand-in for Google UMP's ConsentForm implementation (zzay): showing it and dismissing it records consent (OBTAINED).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

public class zzay implements ConsentForm {
    zzay() {}

    @Override
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        Log.i("UserMessagingPlatform", "Consent form shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            zzk.setConsentStatus(activity, ConsentInformation.ConsentStatus.OBTAINED);
            if (listener != null) listener.a();
        });
    }
}
