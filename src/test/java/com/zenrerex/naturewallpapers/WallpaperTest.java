/*
 * Robolectric tests drive the wallpaper grid and the full-screen viewer through taps, gestures and
 * the back key, then check toasts, started activities, the system wallpaper bitmap and files
 * written under external storage. Helpers wait for Glide to place an image, build a viewer on a
 * chosen page and compare bitmaps by their centre pixel. Each test begins from a freshly built
 * grid activity, and the save directory is resolved from that activity's string resource.
 */
package com.zenrerex.naturewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private GridImagesActivity grid;
    private File saveDir;

    @Before
    public void setUp() {
        grid = Robolectric.buildActivity(GridImagesActivity.class).setup().get();
        // The save directory can already hold files, so tests compare file counts against this
        // directory instead of assuming it starts empty.
        saveDir = new File(Environment.getExternalStorageDirectory(), grid.getString(R.string.save_name));
    }

    /**
     * Idles the main looper until Glide has put its image in the view.
     */
    static GlideDrawable loaded(ImageView view) throws InterruptedException {
        // At 200 rounds of 20 ms sleep this waits about four seconds of wall time before failing,
        // with the main looper idled on each round so Glide's callbacks can run.
        for (int i = 0; i < 200; i++) {
            Drawable drawable = view.getDrawable();
            // Glide may show a crossfade, whose layer 1 is the loaded image and layer 0 the
            // placeholder.
            if (drawable instanceof TransitionDrawable) {
                drawable = ((TransitionDrawable) drawable).getDrawable(1);
            }
            if (drawable instanceof GlideDrawable) {
                return (GlideDrawable) drawable;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError("no image loaded");
    }

    static void assertSameColour(Bitmap expected, Bitmap actual) {
        int e = expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
        int a = actual.getPixel(actual.getWidth() / 2, actual.getHeight() / 2);
        // Shifts 0, 8 and 16 pick blue, green and red, and alpha is not compared. For 0xFF336699
        // against 0xFF3366A0, blue is 153 against 160, within the tolerance of 12, so the pixels
        // count as the same colour despite scaling or compression drift.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(e >> shift & 0xFF, a >> shift & 0xFF, 12);
        }
    }

    private Bitmap asset(int position) throws Exception {
        return BitmapFactory.decodeStream(grid.getAssets().open((String) GridImagesActivity.imagePaths.get(position)));
    }

    private static ViewImage viewer(int position) {
        // The position has to be in place before the build, because setup() runs the activity's
        // creation at once.
        AppState.gridPosition = position;
        return Robolectric.buildActivity(ViewImage.class).setup().get();
    }

    private static Bitmap wallpaper() {
        // Any activity serves as the context here; the system wallpaper bitmap is read from the
        // shadow that recorded it.
        return shadowOf(WallpaperManager.getInstance(Robolectric.setupActivity(Activity.class)))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gridShowsEveryWallpaperAndBackReturnsToMain() throws Exception {
        GridView gridView = grid.findViewById(R.id.gridView1);
        assertEquals(3, gridView.getAdapter().getCount());
        loaded((ImageView) gridView.getChildAt(0).findViewById(R.id.grid_item));
        assertSame(grid.font, ((TextView) grid.findViewById(R.id.textView11)).getTypeface());

        grid.findViewById(R.id.back_main).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void tappingACellOpensTheViewerOnThatPage() throws Exception {
        GridView gridView = grid.findViewById(R.id.gridView1);
        gridView.performItemClick(gridView.getChildAt(2), 2, 2);
        assertTrue(grid.isFinishing());

        ViewImage viewer = (ViewImage) LaunchApp.follow(grid, 0);
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals(3, viewer.viewPager.getAdapter().getCount());
        viewer.viewPager.setCurrentItem(0);
        assertEquals(0, viewer.viewPager.getCurrentItem());
        assertSame(viewer.adView, viewer.bannerContainer.getChildAt(0));
    }

    @Test
    public void setWallpaperButtonSetsTheShownAsset() throws Exception {
        viewer(1).findViewById(R.id.btn_wallpaper).performClick();
        assertEquals("set as wallpaper successfully", ShadowToast.getTextOfLatestToast());
        assertSameColour(asset(1), wallpaper());
    }

    @Test
    public void singleTapSetsTheShownPageAsWallpaper() throws Exception {
        ViewImage viewer = viewer(2);
        Bitmap shown = ((GlideBitmapDrawable) loaded((ImageView) viewer.pageViews.get(2))).getBitmap();
        long now = SystemClock.uptimeMillis();
        viewer.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        viewer.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // Waiting past the double-tap timeout lets the gesture detector confirm a single tap
        // instead of holding out for a second one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));

        assertEquals("set as wallpaper successfully", ShadowToast.getTextOfLatestToast());
        // Identity, not colour, is checked: the very bitmap shown on page 2 must be the one handed
        // over as wallpaper.
        assertSame(shown, wallpaper());
    }

    @Test
    public void saveButtonWritesThePageAsPng() throws Exception {
        ViewImage viewer = viewer(0);
        // A missing directory counts as zero files, so the first save anywhere also passes.
        int before = saveDir.exists() ? saveDir.list().length : 0;
        viewer.findViewById(R.id.btn_save).performClick();

        assertEquals("Image saved with success at /sdcard/" + grid.getString(R.string.save_name), ShadowToast.getTextOfLatestToast());
        File[] files = saveDir.listFiles();
        assertEquals(before + 1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        assertSameColour(asset(0), BitmapFactory.decodeFile(files[0].getPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getAbsolutePath()));
    }

    @Test
    public void favouriteSavesThenOpensSavedArtWithTheNewFile() throws Exception {
        ViewImage viewer = viewer(1);
        viewer.findViewById(R.id.btn_favourite).performClick();
        assertEquals("Image Saved to favourites", ShadowToast.getTextOfLatestToast());

        MySavedArtActivity saved = (MySavedArtActivity) LaunchApp.follow(viewer, 0);
        // The saved-art grid must list one cell per file in the save directory, including files
        // left by earlier saves.
        assertEquals(saveDir.list().length, ((GridView) saved.findViewById(R.id.gridView2)).getAdapter().getCount());
        assertSameColour(asset(1), BitmapFactory.decodeFile((String) MySavedArtActivity.savedPaths.get(0)));
    }

    @Test
    public void backButtonAndBackKeyReturnToTheGrid() {
        ViewImage viewer = viewer(0);
        viewer.findViewById(R.id.btn_back).performClick();
        assertEquals(GridImagesActivity.class.getName(), started(viewer));
        assertTrue(viewer.isFinishing());

        final ViewImage withAd = viewer(0);
        final boolean[] shown = {false};
        // Only the display callback is overridden, so dismissal still reaches the viewer's own
        // listener.
        withAd.interstitialAd.setAdListener(new ViewImageInterstitialListener(withAd) {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                shown[0] = true;
            }
        });
        withAd.onBackPressed();
        assertTrue(shown[0]);
        // show() clears the loaded flag before reporting dismissal, so this passes only if
        // dismissal handling loads the ad again.
        assertTrue(withAd.interstitialAd.isAdLoaded());
        assertEquals(GridImagesActivity.class.getName(), started(withAd));
        assertTrue(withAd.isFinishing());

        ViewImage withoutAd = viewer(0);
        // loadAd is never called on this ad, so isAdLoaded is false and back must still start the
        // grid and finish.
        withoutAd.interstitialAd = new InterstitialAd(withoutAd, "unloaded");
        withoutAd.onBackPressed();
        assertEquals(GridImagesActivity.class.getName(), started(withoutAd));
        assertTrue(withoutAd.isFinishing());
    }
}
