/*
 * On a successful consent form load, stores the form in HomeActivity.consentForm, replacing any
 * earlier one, so the activity always holds the most recent loaded form.
 */
package com.norraria.demon_wallpaper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class HomeConsentFormListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener
{
    public final HomeActivity homeActivity;

    public HomeConsentFormListener(HomeActivity activity)
    {
        this.homeActivity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm)
    {
        homeActivity.consentForm = consentForm;
    }
}
