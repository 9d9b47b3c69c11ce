// Stand-in for the Unity Mediation SDK's ShowListener: the show failure callback BaseAd makes.
package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.ShowError;

public interface ShowListener {
    void onShowFailed(ShowError showError);
}
