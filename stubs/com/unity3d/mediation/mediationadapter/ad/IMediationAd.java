// Stand-in for the Unity Mediation SDK's IMediationAd: an ad of one network, loaded and shown.
package com.unity3d.mediation.mediationadapter.ad;

import android.app.Activity;
import android.content.Context;

public interface IMediationAd<L extends IMediationAdLoadListener, S extends IMediationAdShowListener> {
    void load(Context context, L listener);

    void show(Activity activity, S listener);
}
