// Stand-in for AppLovin MAX's MaxNativeAdLoader: renders a placeholder ad (title = unit id) into the given view, or answers no fill (204).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener nativeAdListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    /**
     * Kept but never called, unlike MAX, which reports each paid impression to it.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdListener == null) return;
            if (AppLovinSdk.isNoFill(context)) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
                return;
            }
            MaxAd ad = new MaxAd(adUnitId);
            view.render(ad);
            nativeAdListener.onNativeAdLoaded(view, ad);
        });
    }

    /**
     * Empty, unlike MAX, which destroys the given native ad.
     */
    public void destroy(MaxAd ad) {}

    /** The loader is done: a load still pending answers no one. */
    public void destroy() {
        nativeAdListener = null;
        revenueListener = null;
    }
}
