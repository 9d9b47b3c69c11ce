/*
 * Handles each AdMob native ad loaded for HomeActivity. Unless the activity is going away, it
 * keeps the ad on the activity, inflates the ad_unified layout into a NativeAdView, registers and
 * fills each asset view from the ad, and swaps the result into the fl_adplaceholder frame. The
 * activity's nativeAd field is shared state, and this listener destroys whatever it held before
 * storing the new ad. Assets the ad lacks are hidden, and a video end callback is attached only
 * when the video check passes.
 */
package com.norraria.demon_wallpaper;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class HomeNativeAdListener implements NativeAd.OnNativeAdLoadedListener
{
    public final HomeActivity homeActivity;

    public HomeNativeAdListener(HomeActivity activity)
    {
        this.homeActivity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd)
    {
        // An ad that arrives after the activity has started closing or recreating is destroyed at
        // once, so it is never stored or shown on a dying screen.
        if (homeActivity.isDestroyed() || homeActivity.isFinishing() || homeActivity.isChangingConfigurations())
        {
            nativeAd.destroy();
            return;
        }
        // Only one native ad is kept per activity: the previous one is destroyed before it is
        // replaced, so each reload releases the old ad.
        if (homeActivity.nativeAd != null)
        {
            homeActivity.nativeAd.destroy();
        }
        homeActivity.nativeAd = nativeAd;
        FrameLayout frameLayout = (FrameLayout) homeActivity.findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) homeActivity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        // Every asset view is registered on the NativeAdView before the fills below, which read
        // the views back through these getters.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // Null assets are hidden in two ways. Body, call to action, star rating and advertiser
        // become INVISIBLE and keep their layout space, while icon, price and store become GONE
        // and take none.
        if (nativeAd.getBody() == null)
        {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else
        {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null)
        {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else
        {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null)
        {
            adView.getIconView().setVisibility(View.GONE);
        } else
        {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null)
        {
            adView.getPriceView().setVisibility(View.GONE);
        } else
        {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null)
        {
            adView.getStoreView().setVisibility(View.GONE);
        } else
        {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null)
        {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else
        {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null)
        {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else
        {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is bound only after every asset is filled, so the view it tracks already shows
        // the ad's content.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        boolean hasVideoContent = false;
        // The check of vc.b runs while holding the monitor of vc.a, and hasVideoContent is true
        // only if vc.b was non-null at that moment.
        synchronized (vc.a)
        {
            if (vc.b != null)
            {
                hasVideoContent = true;
            }
        }
        if (hasVideoContent)
        {
            vc.setVideoLifecycleCallbacks(new HomeNativeVideoEndCallback());
        }
        // Clearing the frame first means a repeated load replaces the old ad view instead of
        // stacking a second one beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
