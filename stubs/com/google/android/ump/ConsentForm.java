// Stand-in for Google UMP's ConsentForm: showing it and dismissing it records consent (OBTAINED).
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ConsentForm {
    ConsentForm() {}

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        Log.i("UserMessagingPlatform", "Consent form shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            // No form appears: consent is recorded as OBTAINED without any user choice, unlike
            // UMP.
            ConsentInformation.setConsentStatus(activity, ConsentInformation.ConsentStatus.OBTAINED);
            if (listener != null) listener.onConsentFormDismissed(null);
        });
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
