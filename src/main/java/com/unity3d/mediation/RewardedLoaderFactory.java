/*
 * Creates waterfall loaders for rewarded ads. For a given network it looks up the rewarded adapter
 * in the shared adapter manager and wraps it in a RewardedLineItemLoader tied to this factory.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.waterfallservice.WaterfallListener;
import com.unity3d.mediation.waterfallservice.WaterfallLoaderFactory;

public final class RewardedLoaderFactory implements WaterfallLoaderFactory<IMediationRewardedAd> {
    public final Activity activity;
    public RewardedLoaderFactory(Activity activity) {
        this.activity = activity;
    }
    @Override
    public final WaterfallListener<IMediationRewardedAd> createLoader(AdNetwork adNetwork) throws IllegalArgumentException {
        // An IllegalArgumentException from the lookup is declared and left to the caller. The
        // constant 3 is passed to the loader unchanged.
        IMediationRewardedAdapter rewardedAdAdapterForAdNetwork = MediationAdaptersManager.INSTANCE.getRewardedAdAdapterForAdNetwork(adNetwork);
        return new RewardedLineItemLoader(3, this, rewardedAdAdapterForAdNetwork);
    }
}
