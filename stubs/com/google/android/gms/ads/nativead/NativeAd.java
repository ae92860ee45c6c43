// Stand-in for the AdMob SDK's NativeAd (not served here): no native ads.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
