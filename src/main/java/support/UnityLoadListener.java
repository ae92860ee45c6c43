package support;

import com.galretra.development.AppOpenAdManager;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Marks the Unity return ad ("Interstitial_Return") ready once it has loaded. AppOpenAdManager,
 * AppsActivity and ImageViewer each load it with this listener.
 */
public class UnityLoadListener implements IUnityAdsLoadListener {

    private final Object loader;

    public UnityLoadListener(Object loader) {
        this.loader = loader;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        AppOpenAdManager.isUnityAdReady = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        System.out.println("UNITY_CEK : RETURN LOAD FAILED " + error + " | " + message + " | " + loader);
        AppOpenAdManager.isUnityAdReady = false;
    }
}
