package androidx.work.impl.model;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** The app's consent-form load failure handler: a failed load is ignored. */
public final class s implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public s(int id) {
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
    }
}
