// Stand-in for the AppLovin SDK's MaxNativeAdView (not served here): no native ads.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
}
