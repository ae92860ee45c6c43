// Stand-in for Firebase Remote Config (a server, not served here): fetches a JSON object from the URL in the system property remoteconfig.url.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Each fetch runs on a new thread and then, on the main thread, replaces every value with the JSON
 * entries as strings, unlike Firebase, which fetches from its own backend.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings;
    private Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are stored but never read, so no fetch is throttled, unlike in Firebase.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public Task<Boolean> fetchAndActivate() {
        final Task<Boolean> task = new Task<>();
        final String url = System.getProperty("remoteconfig.url");
        new Thread(() -> {
            Map<String, String> fetched = null;
            Exception error = null;
            try {
                fetched = fetch(url);
            } catch (Exception e) {
                error = e;
            }
            final Map<String, String> result = fetched;
            final Exception failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure != null) {
                    task.setException(failure);
                } else {
                    values = result;
                    // Success always gives true, whereas Firebase gives false when the values were
                    // already activated.
                    task.setResult(true);
                }
            });
        }).start();
        return task;
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, String> fetch(String url) throws Exception {
        if (url == null || url.isEmpty()) {
            throw new IOException("remoteconfig.url is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            JSONObject json;
            try (InputStream in = connection.getInputStream()) {
                json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.opt(key).toString());
            }
            return map;
        } finally {
            connection.disconnect();
        }
    }
}
