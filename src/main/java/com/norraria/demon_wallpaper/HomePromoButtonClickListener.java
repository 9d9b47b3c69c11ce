/*
 * On click, opens whatever AdConfig.promoteLink holds at that moment through an ACTION_VIEW
 * intent. The link is not cached, and a URI that no app handles makes startActivity throw
 * ActivityNotFoundException.
 */
package com.norraria.demon_wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norraria.demon_wallpaper.config.AdConfig;

public final class HomePromoButtonClickListener implements View.OnClickListener
{
    public final HomeActivity homeActivity;

    public HomePromoButtonClickListener(HomeActivity activity)
    {
        this.homeActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        String getLink = AdConfig.promoteLink;
        homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getLink)));
    }
}
