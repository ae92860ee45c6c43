// Stand-in for the AdMob SDK's InterstitialAd (not served here): loads always succeed, shows open then close.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback cb) {
        post(() -> cb.onAdLoaded(new InterstitialAd()));
    }
}
