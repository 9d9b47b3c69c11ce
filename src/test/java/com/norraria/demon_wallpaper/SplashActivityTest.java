package com.norraria.demon_wallpaper;

import static org.junit.Assert.assertEquals;

import androidx.activity.l;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void leave() {
        TestSupport.leaveApp();
    }

    @Test
    public void offlineSplashFillsAdsConfigFromAsset() {
        TestSupport.offlineConfig();
        assertEquals("UNITY", l.P);
        assertEquals("3", l.X);
    }
}
