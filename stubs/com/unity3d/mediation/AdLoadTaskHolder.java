// Stand-in for the Unity Mediation SDK's AdLoadTaskHolder: the fields WaterfallRunnable reads.
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.ad.AdLoadDispatcher;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AdLoadTaskHolder {
    public AdController adController;
    public AdLoadDispatcher loadDispatcher;

    public abstract static class AdController {
        public AtomicReference<AdState> adState;
        public Activity activity;
    }
}
