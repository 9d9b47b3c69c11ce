package com.norraria.demon_wallpaper;

import android.view.View;
import androidx.activity.l;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() {
        TestSupport.offlineConfig();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        RecyclerView rv = a.findViewById(R.id.recWall);
        System.out.println("RV " + rv + " children " + (rv == null ? -1 : rv.getChildCount()));
        SplashActivity.retryCount = 1;
        for (int i = 0; i < 6; i++) {
            try {
                rv.getChildAt(0).findViewById(R.id.cdWall).performClick();
                TestSupport.idle();
            } catch (Throwable t) { t.printStackTrace(System.out); }
            System.out.println("tap " + i + " retry " + SplashActivity.retryCount + " logs " + ShadowLog.getLogsForTag("UnityMediation"));
        }
    }
}
