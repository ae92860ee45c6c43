// Stand-in for the AppLovin SDK's AppLovinSdk (not served here): one instance, no mediated networks.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.mediation.MaxMediatedNetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
    }

    public List<MaxMediatedNetworkInfo> getAvailableMediatedNetworks() {
        return new ArrayList<MaxMediatedNetworkInfo>();
    }
}
