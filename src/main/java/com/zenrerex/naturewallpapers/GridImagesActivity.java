/*
 * A full-screen activity that shows the images bundled in the "wallpapers" assets folder as a
 * grid. In onCreate it sets up a banner ad and a custom font, then calls listWallpapers, which
 * must run before the adapter is built because ImageAdapter receives the static imagePaths list it
 * fills. It also configures the shared ImageLoader and publishes the grid through the static
 * ViewImage.gridView field. Grid taps go to GridItemClickListener, and the back icon goes to
 * BackClickListener, each given this activity.
 */
package com.zenrerex.naturewallpapers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GridImagesActivity extends Activity {


    /**
     * Static, so it outlives this activity instance. It is replaced by a new list on each
     * listWallpapers call and stays null until the first call succeeds.
     */
    static ArrayList imagePaths;

    TextView infoText;
    String appName;
    Typeface font;
    DisplayImageOptions displayOptions;
    ImageView backButton;
    AdView adView;
    LinearLayout bannerContainer;
    public static void initImageLoader(Context context) {

        // Configures the process-wide ImageLoader singleton. The LIFO queue loads the most
        // recently requested images first, disk cache files are named by an MD5 hash of the image
        // URI, and the memory cache keeps only one decoded size per image.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .threadPriority(ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build());
    }


    /**
     * The asset manager returns bare names, so each one gets the folder prefixed: a file a.jpg
     * becomes "wallpapers/a.jpg", because File.separator is "/" on Android. An IOException from
     * the asset listing propagates to the caller.
     */
    public List listWallpapers(Context context) throws IOException {


        String[] list = context.getAssets().list("wallpapers");


        // A new list on every call, so calling this again does not append duplicate entries.
        imagePaths = new ArrayList();

        for(String file : list)
            imagePaths.add("wallpapers" + File.separator + file);


        return imagePaths;
    }

    @Override
    public void onBackPressed() {
            this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_my_creation);


        adView = new AdView(this, this.getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        bannerContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        font = Typeface.createFromAsset(this.getAssets(),
                "fonts/AvenirLTStd-Medium.otf");

            try {

                // A failed listing is only logged. imagePaths then keeps its earlier value, which
                // is null if no call has ever succeeded.
                this.listWallpapers(this.getApplicationContext());
            } catch (IOException e) {

                e.printStackTrace();
            }

        this.appName = this.getResources().getString(R.string.app_name);


        TextView title = (TextView) findViewById(R.id.textView11);
        title.setTypeface(font);

        // Passing the application context keeps the singleton from referring to this activity
        // after it is destroyed.
        initImageLoader(this.getApplicationContext());

        infoText = (TextView) findViewById(R.id.textView2);
        infoText.setVisibility(View.GONE);

        // RGB_565 decodes at 2 bytes per pixel instead of 4 for ARGB_8888, which halves the memory
        // each cached bitmap uses.
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(0)
                .showImageForEmptyUri(0xFF00FF00)
                .showImageOnFail(0xFF000000)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();


        GridView gridView = (GridView) findViewById(R.id.gridView1);
        // Any exception while building the adapter is only logged, and the grid is then left
        // without an adapter.
        try {

            ImageAdapter imageAdapter = new ImageAdapter(this,imagePaths);
            gridView.setAdapter(imageAdapter);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Static field that MySavedArtActivity also writes, so ViewImage sees whichever grid was
        // created most recently.
        ViewImage.gridView =gridView;
        gridView.setOnItemClickListener(new GridItemClickListener(this));


        backButton = (ImageView) findViewById(R.id.back_main);
        backButton.setOnClickListener(new BackClickListener(this));

    }


    @Override
    protected void onResume() {
        super.onResume();
    }



}
