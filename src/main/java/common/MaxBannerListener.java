/*
 * Listens to the viewer's AppLovin banner. Only a load and a load failure do anything; the other
 * callbacks are empty.
 */
package common;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galretra.development.ImageViewer;

/** Puts the viewer's loaded AppLovin banner into its ad container. */
public class MaxBannerListener implements MaxAdListener {

    private final ImageViewer viewer;

    public MaxBannerListener(ImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Clearing first keeps a single banner in the container when the banner loads again.
        viewer.adContainer.removeAllViews();
        viewer.adContainer.addView(viewer.appLovinBanner);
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
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load is only printed, and the container keeps whatever it held.
        System.out.println("CEK APPLOVIN BANNER : " + error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
