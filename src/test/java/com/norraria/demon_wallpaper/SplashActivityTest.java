/*
 * Checks the splash's offline config reading and its storage permission flow. The first test
 * relies on offlineConfig having run the splash and compares two AdConfig values with the asset's.
 * The second opens the splash offline, lets 4 s of looper time pass, answers the permission
 * request with a denial and checks that Home is started anyway.
 */
package com.norraria.demon_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.norraria.demon_wallpaper.config.AdConfig;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        assertEquals("UNITY", AdConfig.selectAdsInterstitial);
        assertEquals("3", AdConfig.intervalInterstitial);
    }

    @Test
    public void deniedStoragePermissionStillOpensHome() {
        TestSupport.offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the clock past any delayed splash work so the permission request has been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // The first activity started is the system's permission dialog.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // The denial is fed back with the same permissions that were asked for, as the system
        // would do.
        splash.onRequestPermissionsResult(112, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // Home must be the next activity even though the permission was refused.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
