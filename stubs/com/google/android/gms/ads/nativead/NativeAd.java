// Stand-in for Google Mobile Ads' NativeAd: a placeholder whose headline is its unit id; icon none.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final String headline;
    private final MediaContent mediaContent = new MediaContent();

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public void destroy() {}
    /**
     * In this stub, every asset except the headline and the media content is null, as if the ad
     * left it out.
     */
    public String getAdvertiser() { return null; }
    public String getBody() { return null; }
    public String getCallToAction() { return null; }
    public String getHeadline() { return headline; }
    public Image getIcon() { return null; }
    public MediaContent getMediaContent() { return mediaContent; }
    public String getPrice() { return null; }
    public Double getStarRating() { return null; }
    public String getStore() { return null; }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /** An image asset (the icon). */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
