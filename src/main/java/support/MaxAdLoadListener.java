package support;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galretra.development.AppOpenAdManager;

/** Logs the load of AppOpenAdManager's AppLovin return ad; MaxInterstitialAd.isReady tells the rest. */
public class MaxAdLoadListener implements MaxAdListener {

    /** The manager keeps the ad itself; this listener only logs. */
    public MaxAdLoadListener(AppOpenAdManager manager) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("AppOpenManager", "AppLovin return ad loaded");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("AppOpenManager", "AppLovin return ad failed to load: " + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
