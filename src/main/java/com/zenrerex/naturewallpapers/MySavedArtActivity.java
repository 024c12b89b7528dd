/*
 * A full-screen activity that shows, in a grid, the images stored in an external storage folder
 * named by the save_name string. onCreate must create savedPaths before calling loadSavedArt,
 * which fills it with absolute file paths. SavedImageAdapter is then built from that list. The
 * banner, font, ImageLoader and display options are set up the same way as in GridImagesActivity.
 * This screen also writes its grid into the static ViewImage.gridView field, replacing any grid
 * stored there before.
 */
package com.zenrerex.naturewallpapers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class MySavedArtActivity extends Activity {


    /**
     * Static, so both fields persist across instances. savedFiles holds the most recent folder
     * listing.
     */
    static File[] savedFiles;
    static ArrayList savedPaths;
    DisplayImageOptions displayOptions;

    String appName;
    ImageView backButton;
    TextView infoText;
    Typeface font;

    AdView adView;

    LinearLayout bannerContainer;
    public static void initImageLoader(Context context) {

        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .threadPriority(ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build());
    }


    /**
     * Precondition: savedPaths must be non-null, or the add call throws NullPointerException. For
     * a folder holding two images, it appends two absolute paths in the order listFiles returns
     * them, and that order is not guaranteed to be sorted.
     */
    public void loadSavedArt() {
        File directory = new File(Environment.getExternalStorageDirectory(), this.getResources().getString(R.string.save_name));

        // When the folder does not exist or cannot be listed nothing is added and savedPaths stays
        // empty.
        if (directory.isDirectory()) {
            savedFiles = directory.listFiles();
        }  else {
            return;
        }
        // listFiles returns null when the directory cannot be read, even after isDirectory has
        // returned true.
        if (savedFiles == null) {
            return;
        }

        // Each entry is added, so a subfolder inside the save folder would be added as a path too.
        for (File savedFile : savedFiles) {
            savedPaths.add(savedFile.getAbsolutePath());
        }

    }



    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_my_saved);


        adView = new AdView(this, this.getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        bannerContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        font = Typeface.createFromAsset(this.getAssets(),
                "fonts/AvenirLTStd-Medium.otf");

        // A new list on each onCreate, so reopening this screen does not stack entries from an
        // earlier visit.
        savedPaths = new ArrayList();

        this.loadSavedArt();

        this.appName = this.getResources().getString(R.string.app_name);


        TextView title = (TextView) findViewById(R.id.textView11);
        title.setTypeface(font);

        // Runs init on the shared ImageLoader singleton again, with the same settings
        // GridImagesActivity uses.
        initImageLoader(this.getApplicationContext());

        infoText = (TextView) findViewById(R.id.textView2);
        infoText.setVisibility(View.GONE);

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(0)
                .showImageForEmptyUri(0xFF00FF00)
                .showImageOnFail(0xFF000000)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();



        GridView gridView = (GridView) findViewById(R.id.gridView2);

        // Any exception while building the adapter is only logged, and the grid then shows
        // nothing.
        try {


            SavedImageAdapter imageAdapter = new SavedImageAdapter(this, savedPaths);
            gridView.setAdapter(imageAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewImage.gridView = gridView;
        gridView.setOnItemClickListener(new SavedItemClickListener(this));


        backButton = (ImageView) findViewById(R.id.back_main);
        backButton.setOnClickListener(new SavedBackClickListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
