// Stand-in for the Unity Ads SDK's UnityBannerSize (not served here): a size the stand-in banners need not read.
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {

    public static UnityBannerSize getDynamicSize(Context context) {
        return new UnityBannerSize();
    }
}
