/*
 * Reports the result of UnityAds.initialize to the log: success at debug level, and failure at
 * error level with the error and its message. It changes no state, so nothing else waits on it.
 */
package listeners;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/** Logs the outcome of UnityAds.initialize. */
public class UnityInitListener implements IUnityAdsInitializationListener {

    @Override
    public void onInitializationComplete() {
        Log.d("UnityInit", "Unity Ads initialized");
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Log.e("UnityInit", "Unity Ads failed to initialize: " + error + " " + message);
    }
}
