/*
 * Launch screen that fills MyApplication's shared content before the home screen opens. It
 * registers itself as MyApplication.activity, then a background task reads apps.json and
 * wallpapers.json into MyApplication's static fields. Back on the main thread it shows a toast if
 * either read failed. It then polls every 100 ms until MyApplication.configLoaded is true, starts
 * MainActivity and finishes. MainActivity reads wallpaperList when it is created, so it has to
 * open after this task.
 */
package com.galretra.development;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import network.StreamReader;

/**
 * Launcher: reads the other apps and the wallpaper list, then opens MainActivity once the remote
 * config has been applied (MyApplication.configLoaded).
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The server check shows its error toasts on this activity.
        ((MyApplication) getApplication()).activity = this;
        new ContentTask().execute();
    }

    private static String read(String url) throws IOException {
        return StreamReader.readStream(new BufferedInputStream(new URL(url).openStream()));
    }

    /** A failed read leaves its list as it was; the home screen opens with what there is. */
    private final class ContentTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Each read is tried on its own, so a failed apps.json still lets wallpapers.json
            // load. The flag ends false if either read failed.
            boolean read = true;
            try {
                MyApplication.appData = new JSONObject(read(MyApplication.appsUrl + "apps.json"));
                // This throws if the object has no "apps" array, leaving appData already replaced
                // while appList keeps its old value.
                MyApplication.appList = MyApplication.appData.getJSONArray("apps");
            } catch (Exception e) {
                System.out.println("CEK_APPS : " + e.getMessage());
                read = false;
            }
            try {
                MyApplication.wallpaperList = new JSONArray(read(MyApplication.wallpapersUrl + "wallpapers.json"));
            } catch (Exception e) {
                System.out.println("CEK_WALLPAPERS : " + e.getMessage());
                read = false;
            }
            return read;
        }

        @Override
        protected void onPostExecute(Boolean read) {
            if (!read) {
                Toast.makeText(SplashActivity.this, "Fetching content error !", Toast.LENGTH_LONG).show();
            }
            openHomeWhenConfigLoaded();
        }
    }

    private void openHomeWhenConfigLoaded() {
        if (!MyApplication.configLoaded) {
            // The check is re-posted on the main looper instead of blocking it. If configLoaded
            // never turns true, the home screen never opens.
            new Handler(Looper.getMainLooper()).postDelayed(this::openHomeWhenConfigLoaded, 100);
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
