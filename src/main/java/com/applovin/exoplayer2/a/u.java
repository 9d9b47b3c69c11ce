package com.applovin.exoplayer2.a;

import com.unity3d.mediation.InterstitialLoadCallback;
import com.unity3d.mediation.InterstitialLoaderFactory;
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
public final class u implements WaterfallListener<IMediationInterstitialAd> {
    public final int a;
    public final Object b;
    public final Object c;

    public u(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(AdLoadRequest request, HashMap parameters) {
        InterstitialLoaderFactory factory = (InterstitialLoaderFactory) b;
        IMediationInterstitialAd ad = ((IMediationInterstitialAdapter) c).createAd(factory.activity, (Map<String, String>) parameters);
        ad.load(factory.activity, new InterstitialLoadCallback(request, ad));
    }
}
