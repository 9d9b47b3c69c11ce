// Stand-in for AppLovin's AppLovinAdService: loads a placeholder ad, or answers no fill (204).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    private final Context context;

    AppLovinAdService(Context context) {
        this.context = context;
    }

    /**
     * Never fetches over the network; it answers on the next main-looper turn.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.isNoFill(context)) listener.failedToReceiveAd(204);
            else listener.adReceived(new AppLovinAd(size));
        });
    }
}
