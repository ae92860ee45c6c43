/*
 * Shows a full-screen ad from one of four networks, chosen by MyApplication.adType, each time the
 * process as a whole returns to the foreground. The constructor registers the manager in two ways.
 * As a process lifecycle observer, onStart runs on every ON_START. As activity lifecycle
 * callbacks, it keeps currentActivity pointing at the latest started or resumed activity, which
 * hosts the ad. onStart either shows a ready ad, or counts a skip and calls loadAd; isAdAvailable
 * decides readiness for each network. The static flags are shared across classes, and AppsActivity
 * reads and writes isUnityShowPending and isAdShowing to show the Unity ad.
 */
package com.galretra.development;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import java.util.Date;

import support.AdFullScreenCallback;
import support.AdShowListener;
import support.StartAppLoadListener;
import support.MaxAdLoadListener;
import support.UnityLoadListener;

/** Shows a full screen ad of the configured network when the app returns to the foreground. */
public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so one value is seen by every instance and by other classes; onStart skips showing
     * while it is true.
     */
    public static boolean isAdShowing = false;
    /**
     * Also static; while true, onStart skips showing and only loads.
     */
    public static boolean isInterstitialShowing = false;
    /**
     * The constructor resets it to 0, so the first ON_START after construction always skips and
     * raises it to 1; only later starts can show an ad.
     */
    public static int skipCount = 0;
    /**
     * onStart treats this as busy, so no ad is shown while it is true.
     */
    public static boolean isLoading = false;
    /**
     * The loaded AdMob ad and its wall-clock arrival time in milliseconds; isAdAvailable uses both
     * for the four-hour expiry.
     */
    public AppOpenAd appOpenAd = null;
    public long loadTime = 0;
    public final MyApplication application;
    /**
     * Host for AdMob shows and for creating the AppLovin ad; replaced on every start and resume.
     */
    public Activity currentActivity;
    /**
     * Set only for startapp, applovin and unity; it stays null for admob, which loads with the
     * application itself.
     */
    public Context appContext;
    /**
     * Set by onStart when a Unity return ad should show; AppsActivity.onResume shows the ad and
     * clears the flag.
     */
    public static boolean isUnityShowPending = false;
    public StartAppAd startAppAd;
    public MaxInterstitialAd applovinAd;
    /**
     * The only readiness check isAdAvailable uses for Unity.
     */
    public static boolean isUnityAdReady = false;
    public int adCount;

    /**
     * Needs API 29 or later. The activity read from MyApplication may be null, in which case it
     * stays null until the first activity callback arrives.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public AppOpenAdManager(MyApplication myApplication) {
        currentActivity = ((MyApplication)myApplication.getApplicationContext()).activity;
        System.out.println("CURR_ACT : "+currentActivity);
        if(MyApplication.adType.equals("startapp") || MyApplication.adType.equals("applovin") || MyApplication.adType.equals("unity")){
            appContext = myApplication.getApplicationContext();
            System.out.println("CURR_ACT CONTEXT : "+appContext);
        }
        skipCount = 0;
        this.application = myApplication;
        // Both registrations are needed: activity callbacks track the host, and the process
        // observer triggers onStart.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Returns early when an ad is already ready, so repeated skips neither pile up requests nor
     * replace a ready ad. Each network loads asynchronously, and the result arrives in a callback
     * or listener rather than a return value.
     */
    public final void loadAd(){

        if(isAdAvailable()){
            return;
        }

        if(MyApplication.adType.equals("admob")){
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    // Storing the time here starts the four-hour window checked in isAdAvailable.
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                }

                // On failure appOpenAd is left unchanged, so the next skipped start tries again.
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    application, MyApplication.admobOpenApp, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
        else if(MyApplication.adType.equals("startapp")){
            // A new StartAppAd is created for each load, replacing any earlier one that was not
            // yet ready.
            startAppAd = new StartAppAd(appContext);
            startAppAd.loadAd(new StartAppLoadListener(this));
        }
        else if(MyApplication.adType.equals("applovin")){
            applovinAd = new MaxInterstitialAd(MyApplication.applovinInterstitialReturn, currentActivity);
            applovinAd.loadAd();
            applovinAd.setListener(new MaxAdLoadListener(this));
        }
        else if(MyApplication.adType.equals("unity")){
            // Initializes Unity Ads on every load call, then loads the placement that
            // AppsActivity.onResume later shows.
            UnityAds.initialize(appContext, MyApplication.unityGameId, false);
            UnityAds.load("Interstitial_Return", new UnityLoadListener(this));
        }
    }

    /** Check if ad exists and can be shown. */
    public final boolean isAdAvailable() {
        // For AdMob, 14400000 ms is 4 × 3,600,000 ms, so an ad loaded at time t stays usable
        // through t + 14,399,999 ms.
        if(MyApplication.adType.equals("admob")){
            // An AdMob ad loaded four hours ago or earlier counts as expired.
            return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
        }
        else if(MyApplication.adType.equals("startapp")){
            return startAppAd != null && startAppAd.isReady();
        }
        else if(MyApplication.adType.equals("applovin")){
            return applovinAd != null && applovinAd.isReady();
        }
        else if(MyApplication.adType.equals("unity")){
            System.out.println("UNITY_CEK : AVAILABLE");
            return isUnityAdReady;
        }
        System.out.println("UNITY_CEK : NOT AVAILABLE");
        // Any unrecognized adType counts as having no ad.
        return false;
    }

    /**
     * Each branch skips and loads instead while an interstitial or another ad is showing, on the
     * first start, while loading, or when no ad is ready. makanSampah stops both showing and
     * loading.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The branches differ only in how they show. Example: on the first start skipCount is 0,
        // so the start is skipped and the count becomes 1; on the next start, with an ad ready and
        // no flag set, the ad shows.
        if(MyApplication.adType.equals("admob") && !MyApplication.makanSampah){
            if (isInterstitialShowing || skipCount == 0 || isLoading || !isAdAvailable() || isAdShowing) {
                skipCount++;
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            } else {
                Log.d("AppOpenManager", "Will show ad.");
                // The click cap gates only the show call; the callback below is attached either
                // way.
                if(MyApplication.maxTotalAdClick > MyApplication.totalAdClick){
                    appOpenAd.show(currentActivity);
                }
                FullScreenContentCallback fullScreenContentCallback =
                        new AdFullScreenCallback(this);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            }
        }
        else if(MyApplication.adType.equals("startapp") && !MyApplication.makanSampah){
            if (isInterstitialShowing || skipCount == 0 || isLoading || !isAdAvailable() || isAdShowing) {
                skipCount++;
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            } else {
                startAppAd.showAd(new AdShowListener(this));
            }
        }
        else if(MyApplication.adType.equals("applovin") && !MyApplication.makanSampah){
            if (isInterstitialShowing || skipCount == 0 || isLoading || !isAdAvailable() || isAdShowing) {
                skipCount++;
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            } else {
                // The load listener set in loadAd is replaced with a show listener after the show
                // call.
                applovinAd.showAd();
                applovinAd.setListener(new AdShowListener(this));
            }
        }
        else if(MyApplication.adType.equals("unity") && !MyApplication.makanSampah){
            if (isInterstitialShowing || skipCount == 0 || isLoading || !isAdAvailable() || isAdShowing) {
                System.out.println("UNITY_CEK : SHOW RETURN FUCK");
                skipCount++;
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            } else {
                System.out.println("UNITY_CEK : SHOW RETURN");
                // The ad itself is shown by the next resumed activity.
                isUnityShowPending = true;
            }
        }

        Log.d("AppOpenManager", "onStart Gaessss");
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle saved) {}

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        Log.d("AppOpenManager", "onStart Gaessss started");
        // Tracks the newest started activity as the ad host.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        Log.d("AppOpenManager", "onStart Gaessss resume "+skipCount);
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(
            @NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared on any destroy, even of a background activity, until the next start or resume
        // sets it again.
        currentActivity = null;
    }
}
