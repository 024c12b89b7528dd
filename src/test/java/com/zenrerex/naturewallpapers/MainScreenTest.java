/*
 * Robolectric tests of the main screen and the splash. Each test builds MainActivity and drops the
 * permission request it starts. It then clicks a button or sends a callback, and checks the next
 * started intent, the latest toast or dialog, and whether the activity finishes.
 */
package com.zenrerex.naturewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
        // The storage permission request, which the host does not answer.
        shadow.getNextStartedActivity();
    }

    /**
     * Returns the class name of the next started activity, or the action of an implicit intent. A
     * start must have happened, since a null intent throws here.
     */
    private String started() {
        Intent intent = shadow.getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void splashShowsProgressThenOpensMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.pb).getVisibility());
        // Back during the splash must not finish it early.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // follow waits up to five seconds for the splash to start another activity and opens it.
        assertTrue(LaunchApp.follow(splash, 5000) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storagePermissionRefusalClosesTheApp() {
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The request must use code 786 and ask for external-storage write access.
        assertEquals(786, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        activity.onRequestPermissionsResult(786, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.isFinishing());
        // A result with any other request code finishes the activity, even though it reports the
        // permission granted.
        activity.onRequestPermissionsResult(7, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is already finishing.
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        refused.onRequestPermissionsResult(786, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("permission denined", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void bannerIsPlacedInItsContainer() {
        // The banner view must be the container's first child.
        assertSame(activity.adView, activity.bannerContainer.getChildAt(0));
    }

    @Test
    public void startShowsTheLoadedInterstitialThenOpensTheGrid() {
        final boolean[] shown = {false};
        // The subclass keeps the real listener for every other callback and only records that the
        // ad was displayed.
        activity.interstitialAd.setAdListener(new MainInterstitialListener(activity) {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                shown[0] = true;
            }
        });
        activity.btnStart.performClick();
        assertTrue(shown[0]);
        // In this host, the shown ad still reports loaded afterwards.
        assertTrue(activity.interstitialAd.isAdLoaded());
        assertEquals(GridImagesActivity.class.getName(), started());

        // An ad that never loaded makes the start button open the grid directly.
        activity.interstitialAd = new InterstitialAd(activity, "unloaded");
        activity.btnStart.performClick();
        assertEquals(GridImagesActivity.class.getName(), started());
    }

    @Test
    public void savedArtOpensOverTheMainScreen() {
        activity.btnSavedArt.performClick();
        assertEquals(MySavedArtActivity.class.getName(), started());
        // Saved art opens without finishing the main screen, so back returns to it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLink() {
        activity.btnShare.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must end with the store details query for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.zenrerex.naturewallpapers"));
    }

    @Test
    public void rateOpensTheStoreOrToastsWithoutOne() {
        activity.btnRate.performClick();
        assertEquals("market://details?id=com.zenrerex.naturewallpapers", shadow.getNextStartedActivity().getDataString());

        // From here, intents that no activity resolves fail to start, so the store launch throws
        // and the activity falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.btnRate.performClick();
        assertEquals(" unable to find  app", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksForARatingThenYesRatesAndNoCloses() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("If You Like This App", ((TextView) dialog.findViewById(R.id.txt_dia)).getText().toString());
        // Yes starts a view intent and closes the dialog, but keeps the activity.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals(Intent.ACTION_VIEW, started());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and finishes the activity.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsItemIsConsumedAndDoesNothing() {
        // Settings is reported as handled both through the menu and by a direct call, and it
        // starts nothing.
        assertTrue(shadow.clickMenuItem(R.id.action_settings));
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        assertNull(shadow.getNextStartedActivity());
    }
}
