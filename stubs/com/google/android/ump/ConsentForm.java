// Stand-in for Google UMP's ConsentForm (implemented by consent_sdk.zzay).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        /** onConsentFormDismissed */
        void a();
    }
}
