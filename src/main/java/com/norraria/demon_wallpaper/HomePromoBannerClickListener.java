/*
 * On click, reads AdConfig.promoteLink, so the value it holds at that moment is used, and opens it
 * with an ACTION_VIEW intent. If no app handles the URI, startActivity throws
 * ActivityNotFoundException, which is not caught here.
 */
package com.norraria.demon_wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norraria.demon_wallpaper.config.AdConfig;

public final class HomePromoBannerClickListener implements View.OnClickListener
{
    public final HomeActivity homeActivity;

    public HomePromoBannerClickListener(HomeActivity activity)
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
