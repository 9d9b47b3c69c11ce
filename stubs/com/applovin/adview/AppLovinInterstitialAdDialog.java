// Stand-in for AppLovin's AppLovinInterstitialAdDialog (created, never shown by the app).
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * It only keeps its sdk and context; unlike AppLovin's dialog, it has no show method.
 */
public class AppLovinInterstitialAdDialog {
    final AppLovinSdk sdk;
    final Context context;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }
}
