// Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which SDK 35 lacks; this empty
// one lets WallpaperManager load under SDK 35.
package android.app.wallpaper;

public class WallpaperDescription {
}
