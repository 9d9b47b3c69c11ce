/*
 * Handles a failed consent information update by doing nothing, so the error is neither logged nor
 * shown.
 */
package com.norraria.demon_wallpaper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }
}
