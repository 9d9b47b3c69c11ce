// Stand-in for AppLovin's AppLovinAd: a placeholder ad of a size.
package com.applovin.sdk;

public class AppLovinAd {
    public final AppLovinAdSize size;

    AppLovinAd(AppLovinAdSize size) {
        this.size = size;
    }
}
