package support;

import android.util.Log;

import com.galretra.development.AppOpenAdManager;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** Logs the load of AppOpenAdManager's StartApp return ad; StartAppAd.isReady tells the rest. */
public class StartAppLoadListener implements AdEventListener {

    private final AppOpenAdManager manager;

    public StartAppLoadListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        Log.d("AppOpenManager", "StartApp return ad loaded");
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        Log.d("AppOpenManager", "StartApp return ad failed to load");
    }
}
