package common;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.ImageViewer;
import com.galretra.development.MyApplication;

/**
 * resultCode is 1 once the viewer has finished behind the interstitial shown on the way back to
 * home. The helpers below hold what the viewer's interstitial listeners share.
 */
public class AppState {

    public static int resultCode;

    /** The interstitial is on screen: the return ad waits and the viewer counts anew. */
    static void interstitialShown(ImageViewer viewer) {
        AppOpenAdManager.isAdShowing = true;
        AppOpenAdManager.isInterstitialShowing = true;
        viewer.adCounter = 0;
    }

    /** The interstitial is gone: in back-to-home mode the viewer finishes, else the next one loads. */
    static void interstitialClosed(ImageViewer viewer, Runnable loadNext) {
        AppOpenAdManager.isAdShowing = false;
        AppOpenAdManager.isInterstitialShowing = false;
        if (MyApplication.showAdOnBackToHome) {
            resultCode = 1;
            viewer.finish();
        } else {
            loadNext.run();
        }
    }
}
