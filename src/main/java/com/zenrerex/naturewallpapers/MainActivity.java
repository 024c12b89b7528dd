/*
 * The home screen. On creation it asks for external storage write permission, starts loading a
 * banner and an interstitial ad with listeners, and wires the four square tiles to listener
 * classes, each given this activity. rateApp and shareApp are package-visible, so those listeners
 * can call them. Pressing back opens a custom dialog instead of leaving. If the permission result
 * is anything other than a grant, onRequestPermissionsResult closes every activity in the task.
 */
package com.zenrerex.naturewallpapers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import views.SqureLinearView;

public class MainActivity extends Activity {

    SqureLinearView btnStart, btnSavedArt, btnShare, btnRate;
    AdView adView;

    LinearLayout bannerContainer;
    InterstitialAd interstitialAd;


    final void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {

            this.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(this, " unable to find  app", Toast.LENGTH_LONG).show();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {

        // Runtime permission requests exist only from Android 6.0 (M). Below that, the permission
        // is granted at install time and nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            // The request code 786 must match the value checked in onRequestPermissionsResult. The
            // answer arrives there asynchronously, after onCreate has already continued.
            this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 786);
        }

    }

    final void shareApp() {

        // The chooser lets the user pick any app that accepts plain text. The message ends with a
        // store link built from this package name.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");


        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                "let me recommand you this application. https://play.google.com/store/apps/details?id="
                        + this.getPackageName());
        this.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }


    @Override
    public void onBackPressed() {
        // Back does not finish the activity here. What happens next is up to the dialog's
        // NoClickListener and YesClickListener, each given this activity and the dialog.
        final Dialog dialog = new Dialog(this, R.style.NoTitleDialog);
        // The transparent window background lets only the shape drawn by the customedialog layout
        // show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.customedialog);
        // A cancelable dialog is dismissed by the back key, which returns the user to this screen.
        dialog.setCancelable(true);
        dialog.show();

        TextView txt = (TextView) dialog.findViewById(R.id.txt_dia);
        txt.setText("If You Like This App");

        Button btnno = (Button) dialog.findViewById(R.id.btn_no);

        btnno.setOnClickListener(new NoClickListener(this, dialog));

        Button btnyes = (Button) dialog.findViewById(R.id.btn_yes);
        btnyes.setOnClickListener(new YesClickListener(this, dialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestStoragePermission();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setContentView must come before the findViewById calls below, or they return null.
        this.setContentView(R.layout.activity_main);

        adView = new AdView(this, this.getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);

        adView.setAdListener(new BannerAdListener(this));
        // Request an ad
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstial));
        // Set the listener
        interstitialAd.setAdListener(new MainInterstitialListener(this));

       // Loading starts as soon as the screen is created. What happens when it finishes is handled
       // by MainInterstitialListener.
       interstitialAd.loadAd();


        this.btnStart = (SqureLinearView) this.findViewById(R.id.btnstart);
        this.btnSavedArt = (SqureLinearView) this.findViewById(R.id.btnsavedart);
        this.btnShare = (SqureLinearView) this.findViewById(R.id.txt_share);
        this.btnRate = (SqureLinearView) this.findViewById(R.id.btnrate);

        this.btnStart.setOnClickListener(new StartClickListener(this));
        btnShare.setOnClickListener(new ShareClickListener(this));
        this.btnSavedArt.setOnClickListener(new SavedClickListener(this));
        btnRate.setOnClickListener(new RateClickListener(this));


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        this.getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // The settings item is consumed with no action, and every other item goes to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint({"NewApi", "ShowToast"})
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Anything but a granted storage permission closes the app
        if (requestCode != 786 || grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "permission denined", 3000).show();
            this.finishAffinity();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
