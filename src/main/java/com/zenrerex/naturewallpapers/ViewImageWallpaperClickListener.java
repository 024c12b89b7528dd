/*
 * Sets the system wallpaper: it decodes the asset for the viewer's current page at full size,
 * passes it to WallpaperManager and confirms with a short toast.
 */
package com.zenrerex.naturewallpapers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

class ViewImageWallpaperClickListener implements View.OnClickListener {

    final ViewImage activity;

    ViewImageWallpaperClickListener(ViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());

        try {
            // The asset path comes from GridImagesActivity.imagePaths at the pager's current
            // index, so pages and list must line up.
            InputStream in = activity.getAssets().open((String) GridImagesActivity.imagePaths.get(activity.viewPager.getCurrentItem()));

            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, bitmapOptions);
            in.close();

            // A null bitmap, from data that cannot be decoded, skips the wallpaper change with no
            // toast.
            if (bitmap != null) {
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(activity.getApplicationContext(), "set as wallpaper successfully", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException ioe) {
            // A failed asset open and a failed setBitmap both end here and are only logged.
            ioe.printStackTrace();
        }
    }
}
