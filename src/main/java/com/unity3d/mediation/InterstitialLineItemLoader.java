/*
 * Turns a waterfall result into a loading interstitial. onResult takes the activity from the
 * InterstitialLoaderFactory it was built with and has the adapter create an ad from the line
 * item's parameters. It then starts the load with an InterstitialLoadCallback that ties the ad to
 * its AdLoadRequest. Factory and adapter are held untyped, so the wrong kind fails with
 * ClassCastException on the first result.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.waterfallservice.AdLoadRequest;
import com.unity3d.mediation.waterfallservice.WaterfallListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The Unity interstitial line-item loader (id 8): the adapter creates its ad with the line item's
 * parameters, and the ad loads into the request.
 */
public final class InterstitialLineItemLoader implements WaterfallListener<IMediationInterstitialAd> {
    public final int id;
    public final Object factory;
    public final Object adapter;

    public InterstitialLineItemLoader(int id, Object factory, Object adapter) {
        this.id = id;
        this.factory = factory;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(AdLoadRequest request, HashMap parameters) {
        InterstitialLoaderFactory factory = (InterstitialLoaderFactory) this.factory;
        // The unchecked cast passes the raw map through unchanged; a non-String value fails only
        // where the adapter reads it.
        IMediationInterstitialAd ad = ((IMediationInterstitialAdapter) adapter).createAd(factory.activity, (Map<String, String>) parameters);
        ad.load(factory.activity, new InterstitialLoadCallback(request, ad));
    }
}
