package com.zenrerex.naturewallpapers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Re-encodes the image on the current page of the saved-image viewer as a new timestamped PNG in
 * the given folder. It shows a success or error toast and asks the media scanner to index the new
 * file. The viewer's saved flag is cleared first, set only after the write, and chooses the toast.
 */
class ViewSavedImageSaveListener implements View.OnClickListener {

    final ViewSavedImage activity;

    private final File imageDir;

    ViewSavedImageSaveListener(ViewSavedImage activity, File imageDir) {
        this.activity = activity;
        this.imageDir = imageDir;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so that any failure below leaves it false and produces the error toast.
        activity.saved = false;
        try {
            // Names carry the time of the save, so a later save does not overwrite an earlier one.
            String fileName = "Image-" + System.currentTimeMillis() + ".png";

            // mkdirs creates missing parent folders as well. Its result is not checked, so a
            // failure appears when the output stream opens.
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }

            // The timestamped name gives a new file next to the source, so the source file is left
            // untouched.
            File file = new File(imageDir, fileName);

            // Entries in savedPaths are absolute file paths, so the file itself is opened.
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // The index is the pager's current item, so the pages must match
            // MySavedArtActivity.savedPaths in order. A missing file throws here, outside the
            // inner try, and is reported by the outer catch.
            InputStream is = new FileInputStream((String) MySavedArtActivity.savedPaths.get(activity.viewPager.getCurrentItem()));
            // decodeStream returns null for data it cannot decode, and compress then throws into
            // the outer catch.
            Bitmap orgBitmap = BitmapFactory.decodeStream(is, null, bitmapOptions);
            is.close();
            // The resource block closes the stream even if compress throws; the explicit close
            // inside it is repeated harmlessly.
            try (FileOutputStream output = new FileOutputStream(file)) {
                orgBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                output.flush();
                output.close();

                // Set only once compress and flush have returned without throwing.
                activity.saved = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (activity.saved) {
                // The folder name shown comes from the save_name resource, not from imageDir.
                Toast.makeText(activity.getApplicationContext(), "Image saved with success at /sdcard/" + activity.getResources().getString(R.string.save_name), Toast.LENGTH_LONG)
                        .show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "Error during image saving", Toast.LENGTH_LONG).show();
            }

            // Indexes the new file for galleries. It runs whether or not the write succeeded.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);

        } catch (Exception e) {
            // Failures such as a missing asset or a null bitmap are logged and reported.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Error during image saving", Toast.LENGTH_LONG).show();
        }
    }
}
