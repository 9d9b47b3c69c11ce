// Stand-in for Google UMP's ConsentInformation: requestConsentInfoUpdate; isConsentFormAvailable once an update has succeeded.
// The consent status is kept in the app's preferences, as the SDK keeps it: UNKNOWN, REQUIRED after an update, OBTAINED once a form is dismissed.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private volatile boolean formAvailable;
    private final Context context;

    ConsentInformation(Context context) {
        this.context = context;
    }

    /** Always succeeds, on the main thread; a form is then available. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters, OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The parameters are ignored, so under-age tagging changes nothing here. Only an
            // UNKNOWN status is turned into REQUIRED, so a stored OBTAINED status outlasts later
            // updates.
            if (getConsentStatus() == ConsentStatus.UNKNOWN) setConsentStatus(context, ConsentStatus.REQUIRED);
            formAvailable = true;
            success.onConsentInfoUpdateSuccess();
        });
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    public int getConsentStatus() {
        return context.getSharedPreferences("ump_stand_in", 0).getInt("consent_status", ConsentStatus.UNKNOWN);
    }

    static void setConsentStatus(Context context, int status) {
        context.getSharedPreferences("ump_stand_in", 0).edit().putInt("consent_status", status).commit();
    }

    public interface ConsentStatus {
        int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
