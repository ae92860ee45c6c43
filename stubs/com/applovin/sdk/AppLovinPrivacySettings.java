// Stand-in for the AppLovin SDK's AppLovinPrivacySettings (not served here): remembers the flag.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean ageRestrictedUser;

    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
        ageRestrictedUser = restricted;
    }

    public static boolean isAgeRestrictedUser() {
        return ageRestrictedUser;
    }
}
