// Stand-in for Google Mobile Ads' NativeAdOptions; Builder.d = video options.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public final VideoOptions videoOptions;

    public NativeAdOptions(Builder builder) {
        videoOptions = builder.d;
    }

    public static class Builder {
        public VideoOptions d;
    }
}
