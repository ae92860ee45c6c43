package support;

import android.util.Log;

import com.galretra.development.AppOpenAdManager;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** Logs the load of AppOpenAdManager's StartApp return ad; StartAppAd.isReady tells the rest. */
public class StartAppLoadListener implements AdEventListener {

    /** The manager keeps the ad itself; this listener only logs. */
    public StartAppLoadListener(AppOpenAdManager manager) {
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
