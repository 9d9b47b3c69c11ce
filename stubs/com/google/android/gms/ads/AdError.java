// Stand-in for Google Mobile Ads' AdError: a = code, b = message.
package com.google.android.gms.ads;

public class AdError {
    public final int a;
    public final String b;

    public AdError(int code, String message) {
        a = code;
        b = message;
    }
}
