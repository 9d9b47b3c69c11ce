/*
 * Consent form load failure listener with an empty body: the FormError is dropped, and nothing is
 * retried or shown.
 */
package com.norraria.demon_wallpaper;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener
{
    @Override
    public final void onConsentFormLoadFailure(FormError formError)
    {
    }
}
