// Stand-in for the StartApp SDK's StartAppAd (not served here): loads always succeed, shows open then close.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Loads succeed at once on the main thread, and a show puts nothing on screen, only posting
 * adDisplayed then adHidden, unlike StartApp, which fetches and displays real ads.
 */
public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public boolean loadAd(final AdEventListener l) {
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (l != null) {
                    l.onReceiveAd(StartAppAd.this);
                }
            }
        });
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(final AdDisplayListener l) {
        if (!ready) {
            return false;
        }
        ready = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.adDisplayed(StartAppAd.this);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.adHidden(StartAppAd.this);
                }
            }
        });
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
