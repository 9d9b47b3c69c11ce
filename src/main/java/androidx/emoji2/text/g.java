package androidx.emoji2.text;

import com.unity3d.mediation.InterstitialShowListener;
import com.unity3d.mediation.ad.AdLoadDispatcher;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

/**
 * The Unity failure callbacks posted to the UI thread, chosen by id: 4 tells a load dispatcher the
 * load failed, 5 tells an interstitial's show listener the show failed.
 */
public final class g implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public g(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void run() {
        if (d == 4) {
            ((AdLoadDispatcher) a).onLoadFailed((LoadError) b, (String) c);
        } else {
            InterstitialShowListener listener = (InterstitialShowListener) a;
            listener.showListener.onInterstitialFailedShow(listener.interstitialAd, (ShowError) b, (String) c);
        }
    }
}
