// Stand-in for AppLovin MAX's MaxNativeAdView: inflates the binder's layout; a loaded ad fills its title view.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /**
     * Fills only the title, unlike MAX, which binds every asset view.
     */
    void render(MaxAd ad) {
        TextView title = binder.titleTextViewId == 0 ? null : findViewById(binder.titleTextViewId);
        if (title != null) title.setText(ad.getAdUnitId());
    }
}
