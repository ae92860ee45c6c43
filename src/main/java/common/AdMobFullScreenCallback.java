/*
 * Routes the ImageViewer AdMob interstitial's on-screen events into AppState's shared helpers.
 * loadAdMobInterstitial is named as the load that follows whenever the viewer stays open.
 */
package common;

import com.galretra.development.ImageViewer;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Follows the viewer's AdMob interstitial on screen; a click counts toward the cap. */
public class AdMobFullScreenCallback extends FullScreenContentCallback {

    private final ImageViewer viewer;

    public AdMobFullScreenCallback(ImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppState.interstitialShown(viewer);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppState.interstitialClosed(viewer, viewer::loadAdMobInterstitial);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        System.out.println("CEK ADMOB VIEWER FAIL DISPLAY : " + error.getMessage());
        // A failed show is handled like a dismissal, so the ad flags clear and back-to-home mode
        // still finishes the viewer.
        AppState.interstitialClosed(viewer, viewer::loadAdMobInterstitial);
    }

    @Override
    public void onAdClicked() {
        MyApplication.totalAdClick++;
    }
}
