// Stand-in for the Unity Mediation SDK's IMediationInitializationAdapter: the call InitializableAdapter
// makes.
package com.unity3d.mediation.mediationadapter;

import android.content.Context;

public interface IMediationInitializationAdapter {
    void getHeaderBiddingToken(Context context, IHeaderBiddingTokenFetchListener listener);
}
