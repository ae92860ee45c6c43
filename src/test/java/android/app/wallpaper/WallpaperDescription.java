package android.app.wallpaper;

/** Robolectric's WallpaperManager shadow names it on SDK 35; android-all lacks it. */
public class WallpaperDescription {
}
