// Stand-in for Google UMP's ConsentInformation (implemented by consent_sdk.zzk).
package com.google.android.ump;

public interface ConsentInformation {
    int getConsentStatus();

    interface ConsentStatus {
        int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    }

    /** The app overrides either a() or onConsentInfoUpdateSuccess(); the SDK calls a(). */
    interface OnConsentInfoUpdateSuccessListener {
        default void a() {
            onConsentInfoUpdateSuccess();
        }

        default void onConsentInfoUpdateSuccess() {}
    }

    interface OnConsentInfoUpdateFailureListener {
        /** onConsentInfoUpdateFailure */
        void a();
    }
}
