// Stand-in for the AppLovin SDK's MaxAd (not served here).
package com.applovin.mediation;

public interface MaxAd {
}
