// Stand-in for the StartApp SDK's StartAppSDK (not served here): remembers that it was started.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    private static boolean initialized;

    public static void init(Context context, String id, boolean returnAds) {
        initialized = true;
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }

    public static void setTestAdsEnabled(boolean enabled) {
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
