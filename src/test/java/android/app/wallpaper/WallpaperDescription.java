package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in
 * its methods, so on SDK 35 WallpaperManager cannot load without it (Robolectric issue 11520).
 */
public final class WallpaperDescription {
}
