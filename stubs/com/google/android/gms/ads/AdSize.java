// Stand-in for Google Mobile Ads' AdSize (adaptive anchored banner size).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** 50 dp high, 90 dp on tablets. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The height here is a fixed 50 or 90 dp, while the SDK works it out from the device.
        return new AdSize(widthDp, context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 90 : 50);
    }
}
