// Stand-in for Google UMP's internal entry point (zzd): a(ctx).b() = getConsentInformation, a(ctx).c().a(s, f) = loadConsentForm.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.UserMessagingPlatform;

public class zzd {
    private final Context context;

    private zzd(Context context) {
        this.context = context;
    }

    public static zzd a(Context context) {
        return new zzd(context);
    }

    public zzk b() {
        return new zzk(context);
    }

    /** The form loader. */
    public zzd c() {
        return this;
    }

    /** loadConsentForm: delivers the form on the main thread. */
    public void a(UserMessagingPlatform.OnConsentFormLoadSuccessListener success, UserMessagingPlatform.OnConsentFormLoadFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> success.c(new zzay()));
    }
}
