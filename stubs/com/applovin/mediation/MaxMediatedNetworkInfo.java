// Stand-in for the AppLovin SDK's MaxMediatedNetworkInfo (not served here).
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getAdapterClassName();

    String getAdapterVersion();

    String getName();

    String getSdkVersion();
}
