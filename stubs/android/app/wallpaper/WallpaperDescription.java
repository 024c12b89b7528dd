// Stand-in for a class of a later Android SDK than Robolectric's SDK 35 jar holds; Robolectric's
// WallpaperManager shadow loads it. Only the member that shadow calls.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public class WallpaperDescription {

    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
