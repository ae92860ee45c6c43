/*
 * Application class that keeps the app's ad and content settings in static fields and loads them
 * at startup. onCreate fills every ad id and option from string resources and fixed defaults, then
 * starts a Remote Config fetch. Its listener overrides those values and launches ServerCheckTask.
 * That task reads a JSON file from serverUrl, may set adsDisabled and replace the ids, then calls
 * initAdSdk, which sets up the one ad network named by adType. The server check's error toasts go
 * through the activity field, so that field needs an Activity before a failure can be reported.
 */
package com.galretra.development;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.NoYouFall.franceteamwpp.R;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listeners.AdmobInitListener;
import listeners.AudienceInitListener;
import listeners.UnityInitListener;
import listeners.UnityAdmobInitListener;
import network.StreamReader;

public class MyApplication extends Application {

    /**
     * Assigned in onCreate and read by ConfigFetchListener once the fetch completes.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Picks one network by adType: "admob", "startapp", "applovin" or "unity". Any other value, or
     * adsDisabled being true, sets up nothing. For example, adType "unity" with unityWithAdmob
     * true initializes Unity Ads and then MobileAds as well. ServerCheckTask calls this from its
     * background thread after the remote and server settings have been applied.
     */
    public static void initAdSdk(MyApplication myApplication) {
        if (adType.equals("admob") && !adsDisabled) {
            MobileAds.initialize(myApplication, new AdmobInitListener());
        } else if (adType.equals("startapp") && !adsDisabled) {
            StartAppSDK.init(myApplication, startappId, false);
            StartAppSDK.setUserConsent(myApplication, "pas", System.currentTimeMillis(), true);
            // StartApp test ads are enabled only when the id equals this exact literal. Any other
            // id turns them off.
            if (startappId.equals("000000000")) {
                StartAppSDK.setTestAdsEnabled(true);
            } else {
                StartAppSDK.setTestAdsEnabled(false);
            }
            StartAppAd.disableSplash();
        } else if (adType.equals("applovin") && !adsDisabled) {
            // The mediation provider is set on the AppLovin instance before its list of mediated
            // networks is queried below.
            AppLovinSdk.getInstance(myApplication).setMediationProvider("max");
            AudienceNetworkAds.buildInitSettings(myApplication).withInitListener(new AudienceInitListener()).initialize();
            List<MaxMediatedNetworkInfo> availableMediatedNetworks = AppLovinSdk.getInstance(myApplication).getAvailableMediatedNetworks();
            // Logs each mediated adapter's class name, adapter version, network name and SDK
            // version, one line per network.
            for (int i = 0; i < availableMediatedNetworks.size(); i++) {
                StringBuilder builder = new StringBuilder("CEK_NETWORK : ");
                builder.append(availableMediatedNetworks.get(i).getAdapterClassName());
                builder.append(" | ");
                builder.append(availableMediatedNetworks.get(i).getAdapterVersion());
                builder.append(" | ");
                builder.append(availableMediatedNetworks.get(i).getName());
                builder.append(" | ");
                builder.append(availableMediatedNetworks.get(i).getSdkVersion());
                System.out.println(builder.toString());
            }
            AppLovinPrivacySettings.setIsAgeRestrictedUser(true, myApplication);
        } else if (adType.equals("unity") && !adsDisabled) {
            System.out.println("UNITY_CEK Initial completed");
            // The Unity privacy metadata is committed before UnityAds.initialize, so the mode is
            // already set when the SDK starts.
            MetaData metaData = new MetaData(myApplication);
            metaData.set("privacy.mode", "mixed");
            metaData.commit();
            UnityAds.initialize(myApplication.getApplicationContext(), unityGameId, false, new UnityInitListener());
            if (unityWithAdmob) {
                MobileAds.initialize(myApplication, new UnityAdmobInitListener());
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, before classes from
        // secondary dex files are needed.
        MultiDex.install(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/galretra/development/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        // Firebase is initialized before the Remote Config and Analytics instances are requested
        // further down.
        FirebaseApp.initializeApp(this);
        // These values are what the app uses if the remote fetch fails or omits a key.
        // ConfigFetchListener only overwrites the keys it finds.
        unityWithAdmob = false;
        firstAdShown = false;
        showAdOnFirstContent = false;
        cannotBack = false;
        showAdOnBackToHome = false;
        appName = getString(R.string.app_name);
        developerId = getString(R.string.developer_id);
        developerUrl = "https://play.google.com/store/apps/developer?id=" + developerId;
        // StartApp is the default network, and the remote "ad_type" key can switch it.
        adType = "startapp";
        startappId = getString(R.string.startapp_id);
        admobBannerHome = getString(R.string.ad_banner_id_home);
        admobBannerView = getString(R.string.ad_banner_id_view);
        admobInterstitialHome = getString(R.string.ad_interstitial_id_home);
        admobInterstitialView = getString(R.string.ad_interstitial_id_view);
        admobNative = getString(R.string.ad_native_id);
        admobOpenApp = getString(R.string.ad_open_app);
        // maxTotalAdClick is not set here, so it keeps its field initializer of 5 unless the
        // remote group provides it.
        nativeCount = 5;
        intervalInterstitialHome = 5;
        intervalInterstitialView = 5;
        loadInterstitialViewAfter = 8000;
        loadBannerViewAfter = 3500;
        adBiddingForNative = false;
        applovinBannerHome = getString(R.string.applovin_banner_home);
        applovinBannerView = getString(R.string.applovin_banner_view);
        applovinInterstitialHome = getString(R.string.applovin_interstitial_home);
        applovinInterstitialView = getString(R.string.applovin_interstitial_view);
        applovinInterstitialReturn = getString(R.string.applovin_interstitial_return);
        applovinNative = getString(R.string.applovin_native);
        applovinRectangle = getString(R.string.applovin_rectangle);
        unityGameId = getString(R.string.game_id);
        // Remote Config is requested only after every default is in place, so values the listener
        // writes can't be replaced by these defaults afterwards.
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.b();
        this.remoteConfig.setConfigSettingsAsync(builder.build());
        FirebaseAnalytics.getInstance(this);
        // The listener runs once the fetch finishes and in turn starts ServerCheckTask.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigFetchListener(this));
    }

    // Reads remote flags from the server; when ads are disabled the ad ids are replaced by placeholders.
    public final class ServerCheckTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        protected Void doInBackground(Void... voids) {
            // Stays null if any exception is thrown below, which routes the task to the
            // no-response branch.
            String response = null;

            try {
                URL url = new URL(serverUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // An HTTP error status makes getInputStream throw IOException, which is caught and
                // logged below.
                InputStream in = new BufferedInputStream(conn.getInputStream());
                response = StreamReader.readStream(in);
            } catch (MalformedURLException e) {
                Log.e("b", "MalformedURLException: " + e.getMessage());
            } catch (ProtocolException e) {
                Log.e("b", "ProtocolException: " + e.getMessage());
            } catch (IOException e) {
                Log.e("b", "IOException: " + e.getMessage());
            } catch (Exception e) {
                Log.e("b", "Exception: " + e.getMessage());
            }
            Log.e(tag, "Response from url: " + response);
            if (response != null) {
                try {
                    // The lookup key is the second dot-separated segment of this fixed string,
                    // "exampledev", not the runtime package name.
                    String[] parts = "com.exampledev.franceteamwpp".split("\\.");
                    String packageTarget = parts[1];
                    JSONObject appRoot = new JSONObject(response);
                    // If the server JSON has no entry under that key, both flags keep their
                    // current values and the SDK is still initialized.
                    if (appRoot.has(packageTarget)) {
                        JSONObject jsonObj = appRoot.getJSONObject(packageTarget);
                        if (jsonObj.has("makan_taik")){
                            adsDisabled = jsonObj.getBoolean("makan_taik");
                        }
                        if (jsonObj.has("makan_sampah")){
                            makanSampah = jsonObj.getBoolean("makan_sampah");
                        }
                        // When the flag is true, every network's ids are replaced. Because
                        // initAdSdk checks adsDisabled in each of its branches, it then
                        // initializes no network at all.
                        if (adsDisabled) {
                            admobOpenApp = "ZZZ";
                            admobNative = "ZZZ";
                            admobBannerHome = "ZZZ";
                            admobBannerView = "ZZZ";
                            admobInterstitialHome = "ZZZ";
                            admobInterstitialView = "ZZZ";
                            startappId = "000000000";
                            unityGameId = "0000000";
                            applovinBannerHome = "ZZZ";
                            applovinBannerView = "ZZZ";
                            applovinInterstitialHome = "ZZZ";
                            applovinInterstitialView = "ZZZ";
                            applovinInterstitialReturn = "ZZZ";
                            applovinNative = "ZZZ";
                            applovinRectangle = "ZZZ";
                        }
                    }
                    // The parsed, parse-error and no-response paths each end by calling initAdSdk.
                    // The ad SDK therefore starts only once this request has finished or failed.
                    initAdSdk(MyApplication.this);
                } catch (final JSONException e) {
                    Log.e(tag, "Json parsing error: " + e.getMessage());
                    // The toast is posted to the stored activity's UI thread, because this code
                    // runs on the task's background thread.
                    activity.runOnUiThread(new JsonErrorRunnable());
                    initAdSdk(MyApplication.this);
                }
            } else {
                Log.e(tag, "Couldn't get json from server.");
                activity.runOnUiThread(new ServerErrorRunnable());
                initAdSdk(MyApplication.this);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /** Run on activity's UI thread by ServerCheckTask when the server's reply can't be parsed. */
    public final class JsonErrorRunnable implements Runnable {
        @Override
        public void run() {
            // Uses the activity field, so the toast appears over whichever Activity was last
            // stored there.
            Toast.makeText(activity, "Json parsing error", Toast.LENGTH_LONG).show();
        }
    }

    /** Run on activity's UI thread by ServerCheckTask when the server can't be read. */
    public final class ServerErrorRunnable implements Runnable {
        @Override
        public void run() {
            Toast.makeText(activity, "Couldn't get json from server", Toast.LENGTH_LONG).show();
        }
    }

    public Activity activity = null;

    public String tag = "MainActivity";

    public static JSONObject appData = null;

    public static JSONArray appList = null;

    /**
     * The URL ServerCheckTask requests with a GET. Its JSON is expected to contain an object keyed
     * by the segment chosen in doInBackground.
     */
    public static String serverUrl = "https://www.content.example/test/test.json";

    public static String appsUrl = "http://content.example/fineart/apps/";

    public static JSONArray wallpaperList;

    public static String wallpapersUrl = "http://content.example/fineart/wallpapers/franceteamwpp/";

    public static String thumbnailsUrl = "http://content.example/fineart/wallpapers/franceteamwpp/thumbnails/";

    /**
     * Set only from the server response. When true, initAdSdk initializes no network and
     * ServerCheckTask has replaced the ad ids.
     */
    public static boolean adsDisabled = false;
    /**
     * Read from the server's "makan_sampah" key. initAdSdk does not read it.
     */
    public static boolean makanSampah = false;

    /**
     * Overwritten from the remote "protect_app" key when present.
     */
    public static boolean protectApp = false;

    public static String appName;

    public static String developerId;

    public static String admobBannerHome, admobBannerView, admobInterstitialHome, admobInterstitialView, admobNative, admobOpenApp;

    public static int nativeCount, intervalInterstitialHome, intervalInterstitialView;

    public static boolean adBiddingForNative = false;

    public static long loadInterstitialViewAfter, loadBannerViewAfter;

    /**
     * maxTotalAdClick starts at 5 from this initializer, and ConfigFetchListener may override it.
     * totalAdClick starts at zero.
     */
    public static int maxTotalAdClick = 5, totalAdClick;

    /**
     * adType chooses the initAdSdk branch, and startappId and unityGameId are passed to the
     * StartApp and Unity SDKs there.
     */
    public static String applovinBannerHome, applovinBannerView, applovinInterstitialHome, applovinInterstitialView, applovinInterstitialReturn, applovinNative, applovinRectangle, unityGameId, adType, startappId, developerUrl;

    /**
     * Set by ConfigFetchListener right after the server task starts, whichever way the fetch
     * ended.
     */
    public static boolean configLoaded = false;

    public static boolean isAdShowing = false;

    public static boolean cannotBack = false;

    public static boolean showAdOnBackToHome = false;

    public static boolean showAdOnFirstContent = false;

    /**
     * Reset to false in onCreate; nothing shown here sets it to true.
     */
    public static boolean firstAdShown = false;

    /**
     * Reset to false in onCreate. Only the "unity" branch of initAdSdk reads it, to also
     * initialize MobileAds.
     */
    public static boolean unityWithAdmob;

}
