// Stand-in for the AppLovin SDK's MaxAdView (not served here): loads always succeed.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxAdView extends RelativeLayout {
    private final MaxAd ad;
    private MaxAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.ad = new MaxAd() {
        };
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports a load on the next main-loop turn and never a failure, ignoring the ad unit
     * id, unlike the real SDK.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public void destroy() {
    }
}
