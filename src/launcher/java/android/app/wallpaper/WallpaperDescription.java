package android.app.wallpaper;

/**
 * Host-side fix, not app code: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36
 * type in method signatures, so on SDK 35 the shadow can't load without it. Nothing calls it.
 */
public final class WallpaperDescription {
}
