package androidx.activity;

import android.os.SystemClock;

import com.google.android.play.core.tasks.OnFailureListener;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * The app's ad configuration, filled from the "Ads" and "Exit" arrays by SplashActivity,
 * AdsConfigResponseListener and the exit-promo readers, and read by every screen; also a
 * failure listener that ignores the error, as MainActivity hands it to the review flow; and the
 * static helpers of the Unity Mediation files.
 */
public class l implements OnFailureListener {
    public static String P, Q, R, S, T, U, V, W, X, Y, Z;
    public static String a0, b0, c0, d0, e0, f0, g0, h0, i0, j0, k0, l0, m0, n0, o0, p0;

    @Override
    public void onFailure(Exception exc) {
    }

    /** The SDK's network for a server network name; IllegalArgumentException for an unknown one. */
    public static AdNetwork s(Enums.AdNetworkName name) {
        return AdNetwork.valueOf(name.name());
    }

    /** The adapter version of a network's adapter, "" when none is bundled. */
    public static String e(Enums.AdNetworkName name) {
        AdapterSummary info = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(s(name));
        return info == null ? "" : info.getAdapterSDKVersion();
    }

    /** The SDK version of a network's ad SDK, "" when none is bundled. */
    public static String n(Enums.AdNetworkName name) {
        AdapterSummary info = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(s(name));
        return info == null ? "" : info.getAdNetworkSDKVersion();
    }

    /** The name a network is reported under. */
    public static String f(AdNetwork adNetwork) {
        return adNetwork.name();
    }

    /** Milliseconds since a SystemClock.elapsedRealtime() stamp. */
    public static long c(long start) {
        return SystemClock.elapsedRealtime() - start;
    }

    /** An event's timestamp: now, in epoch milliseconds. */
    public static long d() {
        return System.currentTimeMillis();
    }
}
