// Stand-in for the AppLovin SDK's AppLovinPrivacySettings (not served here): takes the flag, serves no ads to act on it.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {

    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
    }
}
