// Stand-in for AppLovin's AppLovinAdSize.
package com.applovin.sdk;

public class AppLovinAdSize {
    /**
     * AppLovin also defines BANNER and MREC; here only INTERSTITIAL exists.
     */
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTER");
    public final String label;

    private AppLovinAdSize(String label) {
        this.label = label;
    }
}
