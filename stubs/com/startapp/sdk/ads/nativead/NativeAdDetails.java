// Stand-in for the StartApp SDK's NativeAdDetails (not served here): no native ads.
package com.startapp.sdk.ads.nativead;

public class NativeAdDetails {
}
