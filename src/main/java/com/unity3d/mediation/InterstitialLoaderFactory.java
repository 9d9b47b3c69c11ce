/*
 * Creates waterfall loaders for interstitial ads. For a given network it looks up the interstitial
 * adapter in the shared adapter manager and wraps it in an InterstitialLineItemLoader tied to this
 * factory.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.waterfallservice.WaterfallListener;
import com.unity3d.mediation.waterfallservice.WaterfallLoaderFactory;

public final class InterstitialLoaderFactory implements WaterfallLoaderFactory<IMediationInterstitialAd> {
    public final Activity activity;
    public InterstitialLoaderFactory(Activity activity) {
        this.activity = activity;
    }
    @Override
    public final WaterfallListener<IMediationInterstitialAd> createLoader(AdNetwork adNetwork) throws IllegalArgumentException {
        // An IllegalArgumentException from the lookup is declared and left to the caller. The
        // constant 8 is passed to the loader unchanged.
        IMediationInterstitialAdapter interstitialAdAdapterForAdNetwork = MediationAdaptersManager.INSTANCE.getInterstitialAdAdapterForAdNetwork(adNetwork);
        return new InterstitialLineItemLoader(8, this, interstitialAdAdapterForAdNetwork);
    }
}
