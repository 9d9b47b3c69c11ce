// Stand-in for the Unity Mediation SDK's WaterfallLoaderFactory, which the loader factories implement.
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.AdNetwork;

public interface WaterfallLoaderFactory<T> {
    WaterfallListener<T> createLoader(AdNetwork adNetwork) throws IllegalArgumentException;
}
