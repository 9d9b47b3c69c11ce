// Stand-in for Google Mobile Ads' NativeAd: one-letter getters as the app calls them, real names delegating to them.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    /** destroy */
    public abstract void a();
    /** getAdvertiser */
    public abstract String b();
    /** getBody */
    public abstract String c();
    /** getCallToAction */
    public abstract String d();
    /** getHeadline */
    public abstract String e();
    /** getMediaContent */
    public abstract MediaContent h();
    /** getPrice */
    public abstract String i();
    /** getStarRating */
    public abstract Double k();
    /** getStore */
    public abstract String l();

    public void destroy() { a(); }
    public String getAdvertiser() { return b(); }
    public String getBody() { return c(); }
    public String getCallToAction() { return d(); }
    public String getHeadline() { return e(); }
    public MediaContent getMediaContent() { return h(); }
    public String getPrice() { return i(); }
    public Double getStarRating() { return k(); }
    public String getStore() { return l(); }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /** An image asset (the icon); b = its drawable. */
    public static class Image {
        public Drawable b;
    }
}
