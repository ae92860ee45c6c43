/*
 * Tracks the return ad that AppOpenAdManager shows, for both StartApp and AppLovin, through one
 * shared pair of helpers. Being shown sets AppOpenAdManager.isAdShowing. Being hidden or failing
 * to show clears that flag and asks the manager to load the next ad. Load events and clicks are
 * left empty; MaxAdLoadListener follows the loads.
 */
package support;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galretra.development.AppOpenAdManager;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** Follows AppOpenAdManager's StartApp or AppLovin return ad on screen; once gone, the next one loads. */
public class AdShowListener implements AdDisplayListener, MaxAdListener {

    private final AppOpenAdManager manager;

    public AdShowListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    private void shown() {
        AppOpenAdManager.isAdShowing = true;
    }

    /**
     * Both a hide and a failed display end here, so the showing flag can't stay set and a new ad
     * is requested after each of them.
     */
    private void closed() {
        AppOpenAdManager.isAdShowing = false;
        manager.loadAd();
    }

    @Override
    public void adDisplayed(Ad ad) {
        shown();
    }

    @Override
    public void adHidden(Ad ad) {
        closed();
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        closed();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        shown();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        closed();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        closed();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }
}
