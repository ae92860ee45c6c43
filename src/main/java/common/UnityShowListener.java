/*
 * Maps the viewer's Unity interstitial show events onto AppState's helpers, with
 * loadUnityInterstitial as the next load. Clicks are ignored.
 */
package common;

import com.galretra.development.ImageViewer;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** Follows the viewer's Unity "Interstitial_View" ad on screen. */
public class UnityShowListener implements IUnityAdsShowListener {

    private final ImageViewer viewer;

    public UnityShowListener(ImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        AppState.interstitialShown(viewer);
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // This runs whatever the completion state, so a skipped ad and a completed one are treated
        // alike.
        AppState.interstitialClosed(viewer, viewer::loadUnityInterstitial);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        System.out.println("UNITY_CEK VIEW : " + error + " | " + message);
        // A show failure closes out the same way as completion, so the viewer finishes in
        // back-to-home mode or loads another ad instead of waiting.
        AppState.interstitialClosed(viewer, viewer::loadUnityInterstitial);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }
}
