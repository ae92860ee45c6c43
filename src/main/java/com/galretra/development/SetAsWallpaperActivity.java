/*
 * Sets the device wallpaper from the image URL passed as IMAGE_URL. onCreate starts a background
 * task that downloads and decodes the image and hands the bitmap to WallpaperManager. Back on the
 * main thread, a toast reports the outcome and the activity finishes; no layout is ever set.
 */
package com.galretra.development;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.net.URL;

/** Loads the image at IMAGE_URL, sets it as the device wallpaper, says so and finishes. */
public class SetAsWallpaperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WallpaperTask().execute(getIntent().getStringExtra("IMAGE_URL"));
    }

    private final class WallpaperTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... urls) {
            try (InputStream in = new URL(urls[0]).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null when the bytes are not a decodable image, which counts
                // as failure without any exception.
                if (bitmap == null) {
                    return false;
                }
                WallpaperManager.getInstance(SetAsWallpaperActivity.this).setBitmap(bitmap);
                return true;
            } catch (Exception e) {
                Log.e("SetAsWallpaper", "Could not set " + urls[0], e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean set) {
            Toast.makeText(SetAsWallpaperActivity.this, set ? "Wallpaper set" : "Setting the wallpaper failed", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
