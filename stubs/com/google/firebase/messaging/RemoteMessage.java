// Stand-in for Firebase Cloud Messaging's message: built from intent extras ("from", "title", "body", "image", and data).
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain title, body and image keys make the Notification and other keys go to getData as text,
 * unlike Firebase, which uses its own prefixed notification keys.
 */
public class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    @SuppressWarnings("deprecation")
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            if (key.equals("from") || key.equals("title") || key.equals("body") || key.equals("image")) {
                continue;
            }
            Object value = extras.get(key);
            data.put(key, value == null ? null : String.valueOf(value));
        }
        return data;
    }

    public Notification getNotification() {
        if (!extras.containsKey("title") && !extras.containsKey("body")) {
            return null;
        }
        return new Notification(extras);
    }

    public static class Notification {
        private final Bundle extras;

        Notification(Bundle extras) {
            this.extras = extras;
        }

        public String getTitle() {
            return extras.getString("title");
        }

        public String getBody() {
            return extras.getString("body");
        }

        public Uri getImageUrl() {
            String image = extras.getString("image");
            return image == null ? null : Uri.parse(image);
        }
    }
}
