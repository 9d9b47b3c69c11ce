// Stand-in for the Unity Mediation SDK's AdLoadDispatcher: the load outcome callbacks.
package com.unity3d.mediation.ad;

import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.errors.LoadError;

public interface AdLoadDispatcher {
    void onLoadFinished(ImpressionData impressionData);

    void onLoadFailed(LoadError loadError, String message);
}
