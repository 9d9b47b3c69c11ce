package com.norraria.demon_wallpaper.config;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** The app's consent-form load failure handler: a failed load is ignored. */
public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
    }
}
