// Stand-in for Google Mobile Ads' internal NativeAd implementation (zzbyk): a placeholder whose headline is its unit id; c = icon (none).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public class zzbyk extends NativeAd {
    public NativeAd.Image c;
    private final String headline;
    private final MediaContent mediaContent = new MediaContent();

    public zzbyk(String headline) {
        this.headline = headline;
    }

    @Override public void a() {}
    @Override public String b() { return null; }
    @Override public String c() { return null; }
    @Override public String d() { return null; }
    @Override public String e() { return headline; }
    @Override public MediaContent h() { return mediaContent; }
    @Override public String i() { return null; }
    @Override public Double k() { return null; }
    @Override public String l() { return null; }
}
