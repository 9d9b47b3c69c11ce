package androidx.appcompat.widget;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/** The app's API 24 helper that sets the lock-screen wallpaper. */
public final class s0 {
    public static void f(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }
}
