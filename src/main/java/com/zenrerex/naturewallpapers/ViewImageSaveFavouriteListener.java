/*
 * Copies the image on the viewer's current page from app assets into a PNG file in the given
 * folder. It reports the result with a toast, asks the media scanner to index the file, then opens
 * the saved-images screen. The viewer's saved flag is cleared at the start, set only after the PNG
 * is written, and chooses the toast text.
 */
package com.zenrerex.naturewallpapers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class ViewImageSaveFavouriteListener implements View.OnClickListener {

    final ViewImage activity;

    private final File imageDir;

    ViewImageSaveFavouriteListener(ViewImage activity, File imageDir) {
        this.activity = activity;
        this.imageDir = imageDir;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so that a failure anywhere below leaves it false and leads to the error
        // toast.
        activity.saved = false;
        try {
            // Names carry the time of the save, so a later save does not overwrite an earlier one.
            String fileName = "Image-" + System.currentTimeMillis() + ".png";

            // mkdirs also creates missing parent folders. Its result is not checked, so a failure
            // surfaces when the output stream is opened.
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }

            File file = new File(imageDir, fileName);

            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // The pager's current index picks the asset path from GridImagesActivity.imagePaths,
            // so the pages must line up with that list.
            InputStream is = activity.getAssets().open((String) GridImagesActivity.imagePaths.get(activity.viewPager.getCurrentItem()));
            // decodeStream returns null for data it cannot decode. The compress call then throws,
            // and the outer catch shows the error toast.
            Bitmap orgBitmap = BitmapFactory.decodeStream(is, null, bitmapOptions);
            is.close();
            // try-with-resources closes the stream even when writing fails; closing it again at
            // the end of the block does no harm.
            try (FileOutputStream output = new FileOutputStream(file)) {
                orgBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                output.flush();
                output.close();

                // Reached only when compress and flush ran without throwing.
                activity.saved = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (activity.saved) {
                Toast.makeText(activity.getApplicationContext(), "Image Saved to favourites", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "Error during image saving", Toast.LENGTH_LONG).show();
            }

            // Lets the gallery index the new file. This runs whether or not the write succeeded.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);

        } catch (Exception e) {
            // Any other failure, such as a missing asset or a null bitmap, is logged and reported.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Error during image saving", Toast.LENGTH_LONG).show();
        }
        // The saved-images screen opens after both success and failure.
        Intent intent = new Intent(activity.getApplicationContext(), MySavedArtActivity.class);
        activity.startActivity(intent);
    }
}
