/*
 * Each waterfall result makes the rewarded adapter create an ad in the RewardedLoaderFactory's
 * activity from that line item's parameters. The ad then loads with a RewardedLoadCallback bound
 * to the same AdLoadRequest. One activity serves both creation and loading, and the untyped
 * factory and adapter fields are cast anew on every result.
 */
package com.unity3d.mediation;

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
public final class RewardedLineItemLoader implements WaterfallListener<IMediationRewardedAd> {
    public final int id;
    public final Object factory;
    public final Object adapter;

    public RewardedLineItemLoader(int id, Object factory, Object adapter) {
        this.id = id;
        this.factory = factory;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(AdLoadRequest request, HashMap parameters) {
        RewardedLoaderFactory factory = (RewardedLoaderFactory) this.factory;
        IMediationRewardedAd ad = ((IMediationRewardedAdapter) adapter).createAd(factory.activity, (Map<String, String>) parameters);
        ad.load(factory.activity, new RewardedLoadCallback(request, ad));
    }
}
