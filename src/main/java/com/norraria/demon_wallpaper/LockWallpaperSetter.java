/*
 * Sets the bitmap as the lock-screen wallpaper only, with no crop rectangle and backup allowed;
 * failures surface as IOException.
 */
package com.norraria.demon_wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/** The app's API 24 helper that sets the lock-screen wallpaper. */
public final class LockWallpaperSetter {
    public static void set(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }
}
