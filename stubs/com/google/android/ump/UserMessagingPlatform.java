// Stand-in for Google UMP's UserMessagingPlatform listener types (the entry point is consent_sdk.zzd).
package com.google.android.ump;

import com.google.android.gms.internal.consent_sdk.zzay;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        /** onConsentFormLoadSuccess */
        void c(zzay form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
