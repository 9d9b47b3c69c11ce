// Stand-in for Google Mobile Ads' VideoOptions (default options only).
package com.google.android.gms.ads;

public class VideoOptions {
    public VideoOptions(Builder builder) {}

    public static class Builder {}
}
