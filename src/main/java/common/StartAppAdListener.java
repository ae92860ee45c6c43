/*
 * Maps the viewer's StartApp interstitial events onto AppState's helpers, with loadStartAppAd as
 * the next load. Clicks are ignored.
 */
package common;

import com.galretra.development.ImageViewer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** Follows the viewer's StartApp interstitial on screen. */
public class StartAppAdListener implements AdDisplayListener {

    private final ImageViewer viewer;

    public StartAppAdListener(ImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void adDisplayed(Ad ad) {
        AppState.interstitialShown(viewer);
    }

    @Override
    public void adHidden(Ad ad) {
        AppState.interstitialClosed(viewer, viewer::loadStartAppAd);
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // An ad that never displays is closed out like a hidden one, so the viewer still finishes
        // or loads the next ad.
        AppState.interstitialClosed(viewer, viewer::loadStartAppAd);
    }
}
