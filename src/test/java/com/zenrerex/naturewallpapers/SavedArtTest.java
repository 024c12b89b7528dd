/*
 * Robolectric tests of the saved-images grid and viewer. setUp writes two small PNG files into the
 * save folder, MySavedArtActivity lists them into the static savedPaths, and ViewSavedImage pages
 * through them. Helpers build single- and two-finger touch events, so TouchImageView's pinch, drag
 * and eased zoom can be driven and then read back through its matrix.
 */
package com.zenrerex.naturewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SavedArtTest {

    private File saveDir;

    @Before
    public void setUp() throws Exception {
        // This is the same folder the activities use: external storage plus the save_name string.
        saveDir = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.save_name));
        saveDir.mkdirs();
        // Two colours give two files with distinct names, since each name is its colour's hex
        // digits.
        for (int colour : new int[]{0xFFC62828, 0xFF1565C0}) {
            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(new File(saveDir, Integer.toHexString(colour) + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static ViewSavedImage viewer(int position) {
        // The grid activity is built first because it fills the static savedPaths the viewer
        // reads. savedPosition must be set before the viewer's onCreate reads it.
        Robolectric.buildActivity(MySavedArtActivity.class).setup();
        AppState.savedPosition = position;
        return Robolectric.buildActivity(ViewSavedImage.class).setup().get();
    }

    @Test
    public void savedGridListsEverySavedFileAndNoFolderNone() {
        MySavedArtActivity saved = Robolectric.buildActivity(MySavedArtActivity.class).setup().get();
        // Both written files appear as grid cells.
        assertEquals(2, ((GridView) saved.findViewById(R.id.gridView2)).getAdapter().getCount());
        saved.findViewById(R.id.back_main).performClick();
        assertTrue(saved.isFinishing());

        // With the files and the folder itself removed, the grid must come up empty rather than
        // fail.
        for (File file : saveDir.listFiles()) {
            file.delete();
        }
        saveDir.delete();
        saved = Robolectric.buildActivity(MySavedArtActivity.class).setup().get();
        assertEquals(0, ((GridView) saved.findViewById(R.id.gridView2)).getAdapter().getCount());
    }

    @Test
    public void tappingASavedCellOpensItsPage() throws Exception {
        MySavedArtActivity saved = Robolectric.buildActivity(MySavedArtActivity.class).setup().get();
        GridView gridView = saved.findViewById(R.id.gridView2);
        // Clicking the second cell finishes the grid and starts the viewer at that position.
        gridView.performItemClick(gridView.getChildAt(1), 1, 1);
        assertTrue(saved.isFinishing());

        // A zero wait makes follow take a single pass over the looper to find the started
        // activity.
        ViewSavedImage viewer = (ViewSavedImage) LaunchApp.follow(saved, 0);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        viewer.viewPager.setCurrentItem(0);
        assertEquals(0, viewer.viewPager.getCurrentItem());
        viewer.findViewById(R.id.back_main).performClick();
        assertTrue(viewer.isFinishing());
    }

    /**
     * Clicks the share icon, checks that the chooser wraps an image send, and returns the streamed
     * Uri.
     */
    private static Uri shared(ViewSavedImage viewer) {
        viewer.findViewById(R.id.share_icon).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void shareIconSharesTheShownFileBeforeAndAfterASwipe() {
        ViewSavedImage viewer = viewer(1);
        assertEquals(Uri.fromFile(new File((String) MySavedArtActivity.savedPaths.get(1))), shared(viewer));
        // Sharing after a page change must pick the new page, so the path is read at click time.
        viewer.viewPager.setCurrentItem(0);
        assertEquals(Uri.fromFile(new File((String) MySavedArtActivity.savedPaths.get(0))), shared(viewer));
    }

    @Test
    public void saveButtonCopiesTheShownFile() {
        ViewSavedImage viewer = viewer(0);
        viewer.findViewById(R.id.btn_save).performClick();
        assertEquals("Image saved with success at /sdcard/" + viewer.getString(R.string.save_name),
                ShadowToast.getTextOfLatestToast());
        // Saving the shown file adds a third file to the same folder.
        assertEquals(3, saveDir.list().length);
    }

    /**
     * Builds an event with one pointer per x, y pair, with pointer ids equal to their index and
     * the same down time and event time.
     */
    private static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Two fingers about (x, y) on a horizontal line, their distance going from fromSpan to toSpan.
     */
    private static void pinch(View view, float x, float y, float fromSpan, float toSpan, boolean lift) {
        // Pointer index 1 is packed into the action bits, so the second finger is reported as
        // going down.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x - fromSpan / 2, y));
        view.dispatchTouchEvent(event(secondDown, x - fromSpan / 2, y, x + fromSpan / 2, y));
        // Ten moves change the span in equal steps; from 200 to 400, step 5 gives 300. The sleep
        // advances the clock so each event has a later time.
        for (int step = 1; step <= 10; step++) {
            float span = fromSpan + (toSpan - fromSpan) * step / 10;
            SystemClock.sleep(10);
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x - span / 2, y, x + span / 2, y));
        }
        // Leaving the fingers down keeps the gesture in progress, which
        // dragDoesNothingDuringAPinch relies on.
        if (lift) {
            int secondUp = MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            view.dispatchTouchEvent(event(secondUp, x - toSpan / 2, y, x + toSpan / 2, y));
            view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x - toSpan / 2, y));
        }
    }

    private static float[] translation(TouchImageView page) {
        float[] values = new float[9];
        page.matrix.getValues(values);
        return new float[]{values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }

    /**
     * The page whose left edge matches the pager's scroll offset is the one on screen; if none
     * matches, the test fails.
     */
    private static TouchImageView shownPage(ViewSavedImage viewer) throws InterruptedException {
        for (int i = 0; i < viewer.viewPager.getChildCount(); i++) {
            View child = viewer.viewPager.getChildAt(i);
            if (child.getLeft() == viewer.viewPager.getScrollX()) {
                WallpaperTest.loaded((TouchImageView) child);
                return (TouchImageView) child;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void pinchZoomsAboutItsFocusAndDragPansInsideTheBounds() throws Exception {
        TouchImageView page = shownPage(viewer(0));
        // A focus 20 pixels off centre makes any movement of the focus point show up in the check
        // below.
        float x = page.viewWidth / 2f + 20;
        float y = page.viewHeight / 2f + 20;
        float[] focus = {x, y};
        // The inverse matrix turns the focus from view coordinates into image coordinates, so it
        // can be mapped forward again after the pinch.
        Matrix inverse = new Matrix();
        page.matrix.invert(inverse);
        inverse.mapPoints(focus);

        pinch(page, x, y, 200, 400, true);
        // Doubling the finger span should roughly double the zoom, keeping it under maxZoom 3.
        assertTrue(page.currentZoom > 1.5 && page.currentZoom < 3);
        assertEquals(TouchState.NONE, page.state);
        page.matrix.mapPoints(focus);
        // The image point under the focus must still sit under it, within half a pixel.
        assertEquals(x, focus[0], 0.5);
        assertEquals(y, focus[1], 0.5);

        page.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        // A large drag down and right is clamped so the image's left and top edges stay at the
        // view's. These expectations assume the zoomed image is larger than the view on both axes.
        page.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 1000, 1000));
        assertEquals(0, translation(page)[0], 0.01);
        assertEquals(0, translation(page)[1], 0.01);
        page.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, -1000, -1000));
        // Dragging the other way clamps to the low bound, which is view size minus image size; for
        // a 480-pixel view and a 960-pixel image that is -480.
        assertEquals(page.viewWidth - page.getImageWidth(), translation(page)[0], 0.01);
        assertEquals(page.viewHeight - page.getImageHeight(), translation(page)[1], 0.01);
        page.dispatchTouchEvent(event(MotionEvent.ACTION_UP, -1000, -1000));
    }

    @Test
    public void dragDoesNothingDuringAPinch() throws Exception {
        TouchImageView page = shownPage(viewer(0));
        float x = page.viewWidth / 2f;
        float y = page.viewHeight / 2f;
        pinch(page, x, y, 200, 400, false);
        assertEquals(TouchState.ZOOM, page.state);
        float[] before = translation(page);
        // Both fingers shift by 50 while their distance stays 400, so the scale factor is 1 and
        // the translation must not change.
        page.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x - 150, y + 50, x + 250, y + 50));
        assertEquals(before[0], translation(page)[0], 0.01);
        assertEquals(before[1], translation(page)[1], 0.01);
    }

    @Test
    public void pinchPastALimitEasesBackToIt() throws Exception {
        TouchImageView page = shownPage(viewer(0));
        float x = page.viewWidth / 2f;
        float y = page.viewHeight / 2f;
        // Halving the span drives the zoom below minZoom while the gesture runs, and lifting the
        // fingers starts an eased return.
        pinch(page, x, y, 400, 200, true);
        assertTrue(page.currentZoom < 1);
        assertEquals(TouchState.ANIMATE_ZOOM, page.state);
        // One second of idle time covers the 300 ms animation, after which the zoom is back at 1
        // and the state is NONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, page.currentZoom, 0.001);
        assertEquals(TouchState.NONE, page.state);

        // A fivefold span pushes the zoom past maxZoom, and the animation settles at exactly 3.
        pinch(page, x, y, 200, 1000, true);
        assertTrue(page.currentZoom > 3);
        assertEquals(TouchState.ANIMATE_ZOOM, page.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, page.currentZoom, 0.001);
    }
}
