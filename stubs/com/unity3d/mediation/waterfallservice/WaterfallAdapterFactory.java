// Stand-in for the Unity Mediation SDK's WaterfallAdapterFactory: the lookup WaterfallRunnable makes.
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.AdNetwork;

public interface WaterfallAdapterFactory {
    WaterfallListener getAdapter(AdNetwork adNetwork);
}
