// Stand-in for the Unity Ads SDK's UnityAds (not served here): init and loads always succeed, shows start then complete.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Initialize, load and show only post success callbacks on the main thread, ignoring context, test
 * mode and activity, and a show displays nothing yet completes, unlike Unity Ads.
 */
public class UnityAds {
    /**
     * These enums hold fewer constants than Unity Ads' own.
     */
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { INTERNAL_ERROR, NO_FILL }

    public enum UnityAdsShowError { NOT_INITIALIZED, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static String gameId;

    public static void initialize(Context context, String id, boolean testMode,
                                  final IUnityAdsInitializationListener l) {
        gameId = id;
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onInitializationComplete();
                }
            }
        });
    }

    public static void initialize(Context context, String id, boolean testMode) {
        initialize(context, id, testMode, null);
    }

    public static String getGameId() {
        return gameId;
    }

    public static void load(final String placementId, final IUnityAdsLoadListener l) {
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onUnityAdsAdLoaded(placementId);
                }
            }
        });
    }

    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener l) {
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onUnityAdsShowStart(placementId);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
