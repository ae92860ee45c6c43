// Stand-in for the StartApp SDK's StartAppSDK (not served here): remembers init and settings.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    private static boolean initialized;
    private static String appId;
    private static boolean testAdsEnabled;

    public static void init(Context context, String id, boolean returnAds) {
        appId = id;
        initialized = true;
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }

    public static void setTestAdsEnabled(boolean enabled) {
        testAdsEnabled = enabled;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
