// Stand-in for the AppLovin SDK's MaxInterstitialAd (not served here): loads always succeed, shows open then close.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.ad = new MaxAd() {
        };
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows nothing on screen: it posts onAdDisplayed and then onAdHidden at once, where the real
     * SDK opens a full-screen ad and reports hidden only when it closes.
     */
    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
