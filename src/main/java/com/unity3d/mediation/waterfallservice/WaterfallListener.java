/*
 * Callback that starts a load from a request and keyed parameters.
 */
package com.unity3d.mediation.waterfallservice;

import java.util.HashMap;

public interface WaterfallListener<T> {
    public void onResult(AdLoadRequest request, HashMap<String, T> parameters);
}
