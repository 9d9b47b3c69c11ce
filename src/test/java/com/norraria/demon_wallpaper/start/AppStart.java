/*
 * Drives the launch under Robolectric with native graphics on a 360x640 dp xhdpi screen. run
 * advances real time and the main looper's clock together, so background threads and looper-posted
 * work both make progress. The splash is pictured after 500 ms and then given 4000 ms more. A
 * permission request found on its shadow is answered by granting it on the application shadow and
 * calling the result callback directly. Home is built from the intent the splash started and given
 * 3000 ms before its picture; then the content server is stopped.
 */
package com.norraria.demon_wallpaper.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norraria.demon_wallpaper.HomeActivity;
import com.norraria.demon_wallpaper.SplashActivity;
import com.norraria.demon_wallpaper.TestSupport;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start in its host (not a test, it asserts nothing): `mvn -B test -Dtest=AppStart`.
 * Starts the stand-in content server the app's URLs are pointed at, then boots MyApplication and the launcher SplashActivity as a device would, lets the splash run its
 * course, grants the storage permission it asks for as a user would, and leaves Home up. Each
 * screen's visible texts are printed and its picture saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        ContentServer.start();
        TestSupport.providers();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        run(500);
        show("splash", splash);
        // Four more seconds of looper time for the splash to finish, ask for a permission and
        // start the next screen.
        run(4000);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // null when the splash asked for no permission; then nothing is granted.
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // Robolectric does not answer permission requests itself, so the grant is made on the
            // application shadow and the callback is called by hand, with a single
            // PERMISSION_GRANTED entry.
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built from the intent the splash started, so Home receives its extras; setup runs Home
        // through to resumed.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        run(3000);
        show("home", home);
        ContentServer.stop();
    }

    /** Lets the app's threads and the main looper's clock run for the given time. */
    private static void run(long millis) throws InterruptedException {
        // For 4000 ms this is 80 rounds of a 20 ms real sleep and 50 ms of looper clock each. The
        // looper advances the full 4000 ms in about 1.6 s of real time.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        print(root);
        // Sized to the decor view: 360x640 dp at xhdpi (2 px per dp) gives 720x1280 pixels. Native
        // graphics mode makes the draw below produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens under the working directory if needed; an earlier picture with
        // the same name is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees print
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses print too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
