package com.applovin.exoplayer2.a;

import com.unity3d.mediation.RewardedLoadCallback;
import com.unity3d.mediation.RewardedLoaderFactory;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.waterfallservice.AdLoadRequest;
import com.unity3d.mediation.waterfallservice.WaterfallListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The Unity rewarded line-item loader (id 3): the adapter creates its ad with the line item's
 * parameters, and the ad loads into the request.
 */
public final class n implements WaterfallListener<IMediationRewardedAd> {
    public final int a;
    public final Object b;
    public final Object c;

    public n(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(AdLoadRequest request, HashMap parameters) {
        RewardedLoaderFactory factory = (RewardedLoaderFactory) b;
        IMediationRewardedAd ad = ((IMediationRewardedAdapter) c).createAd(factory.activity, (Map<String, String>) parameters);
        ad.load(factory.activity, new RewardedLoadCallback(request, ad));
    }
}
