package androidx.activity;

import com.google.android.play.core.tasks.OnFailureListener;

/**
 * The app's ad configuration, filled from the "Ads" and "Exit" arrays by SplashActivity,
 * AdsConfigResponseListener and the exit-promo readers, and read by every screen; also a
 * failure listener that ignores the error, as MainActivity hands it to the review flow.
 */
public class l implements OnFailureListener {
    public static String P, Q, R, S, T, U, V, W, X, Y, Z;
    public static String a0, b0, c0, d0, e0, f0, g0, h0, i0, j0, k0, l0, m0, n0, o0, p0;

    @Override
    public void onFailure(Exception exc) {
    }
}
