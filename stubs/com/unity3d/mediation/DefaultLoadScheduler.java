// Stand-in for the Unity Mediation SDK's DefaultLoadScheduler: its type and its token listener type.
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;

public abstract class DefaultLoadScheduler implements LoadScheduler {
    public interface TokenFetchListener extends IHeaderBiddingTokenFetchListener {
    }
}
