/*
 * Receives a failed consent information update from the User Messaging Platform and discards the
 * error without retrying.
 */
package com.norraria.demon_wallpaper.config;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }
}
