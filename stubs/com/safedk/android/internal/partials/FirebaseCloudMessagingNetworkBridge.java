// Stand-in for SafeDK's FirebaseCloudMessagingNetworkBridge (not served here): makes the wrapped call directly.
package com.safedk.android.internal.partials;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class FirebaseCloudMessagingNetworkBridge {
    public static InputStream urlConnectionGetInputStream(URLConnection c) throws IOException {
        return c.getInputStream();
    }
}
