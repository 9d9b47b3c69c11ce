// Stand-in for Google Mobile Ads' AdView: a banner View that shows its unit id once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** loadAd: answers on the main thread to the listener set by then. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.isNoFill(getContext())) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                return;
            }
            // Unlike the SDK, no creative is shown, only the unit id as text; its height is the
            // size's dp times density, so 50 dp at density 2.0 gives 100 px.
            TextView text = new TextView(getContext());
            text.setText(adUnitId);
            text.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, adSize == null ? LayoutParams.WRAP_CONTENT
                    : (int) (adSize.height * getResources().getDisplayMetrics().density)));
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
