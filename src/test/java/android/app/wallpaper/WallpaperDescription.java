package android.app.wallpaper;

/**
 * Test class path only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 type in its
 * members, so WallpaperManager cannot initialize on SDK 35 without it (NoClassDefFoundError).
 */
public final class WallpaperDescription {
}
