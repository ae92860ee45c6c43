// Stand-in for the StartApp SDK's Banner (not served here): loads always succeed.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/**
 * Loads always report success on the main thread, unlike StartApp, which fetches a real ad.
 */
public class Banner extends RelativeLayout {
    private final BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReceiveAd(Banner.this);
                }
            }
        });
    }
}
