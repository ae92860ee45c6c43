/*
 * Applies the per-app ad settings from Firebase Remote Config when a fetch-and-activate task
 * finishes, copying them into the MyApplication static fields that onCreate filled with defaults.
 * The remote value is a JSON document, and the object stored under this package name holds the
 * settings. Any key it lacks leaves its default in place. Each of the three outcomes handled here
 * (fetch failure, JSON error, success) ends the same way: it starts ServerCheckTask, constructs
 * AppOpenAdManager and sets configLoaded. On success, the server check therefore starts only after
 * the remote values have been written.
 */
package com.galretra.development;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    /**
     * The application whose remoteConfig is read and whose inner ServerCheckTask is started. Its
     * remoteConfig must already be assigned when the task completes.
     */
    public final MyApplication app;

    public ConfigFetchListener(MyApplication application) {
        this.app = application;
    }

    @Override
    public final void onComplete(@NonNull Task<Boolean> task) {
        // A failed fetch skips parsing entirely, so every ad setting keeps the value onCreate
        // assigned.
        if (task.isSuccessful()) {
            try {
                // The Remote Config parameter named "ad_type" holds a whole JSON document, and the
                // object under this package name is what the rest of the method reads. A missing
                // entry or a malformed string throws JSONException into the catch below.
                JSONObject app_config = new JSONObject(this.app.remoteConfig.getString("ad_type")).getJSONObject(this.app.getPackageName());
                if (app_config.has("ad_type")) {
                    // This value picks the branch initAdSdk takes later. For example, "admob" here
                    // replaces the "startapp" default set in onCreate.
                    MyApplication.adType = app_config.getString("ad_type");
                }
                if (app_config.has("unity_game_id")) {
                    MyApplication.unityGameId = app_config.getString("unity_game_id");
                    System.out.println("unity_game_id : " + MyApplication.unityGameId);
                }
                if (app_config.has("startapp_id")) {
                    MyApplication.startappId = app_config.getString("startapp_id");
                    System.out.println("startapp_id : " + MyApplication.startappId);
                }
                if (app_config.has("protect_app")) {
                    MyApplication.protectApp = app_config.getBoolean("protect_app");
                }
                if (app_config.has("cannot_back")) {
                    MyApplication.cannotBack = app_config.getBoolean("cannot_back");
                }
                if (app_config.has("show_ad_on_back_to_home")) {
                    MyApplication.showAdOnBackToHome = app_config.getBoolean("show_ad_on_back_to_home");
                }
                // The AdMob ids are applied only as a set. If any one of the seven keys is absent,
                // none of them change, so the ids either all come from the remote value or all
                // keep their resource defaults.
                if (app_config.has("admob_banner_home") && app_config.has("admob_banner_view") && app_config.has("admob_interstitial_home") && app_config.has("admob_interstitial_view") && app_config.has("admob_native") && app_config.has("admob_open_app") && app_config.has("jumlah_native")) {
                    MyApplication.admobBannerHome = app_config.getString("admob_banner_home");
                    MyApplication.admobBannerView = app_config.getString("admob_banner_view");
                    MyApplication.admobInterstitialHome = app_config.getString("admob_interstitial_home");
                    MyApplication.admobInterstitialView = app_config.getString("admob_interstitial_view");
                    MyApplication.admobNative = app_config.getString("admob_native");
                    MyApplication.admobOpenApp = app_config.getString("admob_open_app");

                    // getInt throws if the value can't be read as a number. That lands in the
                    // catch after the earlier fields were already overwritten.
                    MyApplication.nativeCount = app_config.getInt("jumlah_native");

                    System.out.println("admob_banner_home : " + MyApplication.admobBannerHome + "\nadmob_banner_view : " + MyApplication.admobBannerView + "\nadmob_interstitial_home : " + MyApplication.admobInterstitialHome + "\nadmob_interstitial_view : " + MyApplication.admobInterstitialView + "\nadmob_native : " + MyApplication.admobNative+"\nadmob_open_app : "+MyApplication.admobOpenApp);
                }
                // The seven AppLovin ids follow the same all-or-nothing rule.
                if (app_config.has("applovin_banner_home") && app_config.has("applovin_banner_view") && app_config.has("applovin_interstitial_home") && app_config.has("applovin_interstitial_view") && app_config.has("applovin_interstitial_return") && app_config.has("applovin_native") && app_config.has("applovin_rectangle")) {
                    MyApplication.applovinBannerHome = app_config.getString("applovin_banner_home");
                    MyApplication.applovinBannerView = app_config.getString("applovin_banner_view");
                    MyApplication.applovinInterstitialHome = app_config.getString("applovin_interstitial_home");
                    MyApplication.applovinInterstitialView = app_config.getString("applovin_interstitial_view");
                    MyApplication.applovinInterstitialReturn = app_config.getString("applovin_interstitial_return");
                    MyApplication.applovinNative = app_config.getString("applovin_native");
                    MyApplication.applovinRectangle = app_config.getString("applovin_rectangle");
                }
                // The six timing and limit values are applied together. The two load delays are
                // read as longs, the bidding flag as a boolean and the rest as ints.
                if (app_config.has("interval_interstitial_home") && app_config.has("interval_interstitial_view") && app_config.has("max_total_ad_click") && app_config.has("load_interstitial_view_after") && app_config.has("load_banner_view_after") && app_config.has("ad_bidding_for_native")) {
                    MyApplication.intervalInterstitialHome = app_config.getInt("interval_interstitial_home");
                    MyApplication.intervalInterstitialView = app_config.getInt("interval_interstitial_view");
                    MyApplication.maxTotalAdClick = app_config.getInt("max_total_ad_click");
                    MyApplication.loadInterstitialViewAfter = app_config.getLong("load_interstitial_view_after");
                    MyApplication.loadBannerViewAfter = app_config.getLong("load_banner_view_after");
                    MyApplication.adBiddingForNative = app_config.getBoolean("ad_bidding_for_native");
                }
                if (app_config.has("show_ad_on_first_content")) {
                    MyApplication.showAdOnFirstContent = app_config.getBoolean("show_ad_on_first_content");
                }
                if (app_config.has("unity_x_admob")) {
                    MyApplication.unityWithAdmob = app_config.getBoolean("unity_x_admob");
                }
                // This runs after the fields above are set, so the server check, and the ad SDK
                // initialization it triggers, see the remote values. The server check may then
                // replace the ids again if the server reports ads disabled.
                this.app.new ServerCheckTask().execute();
                new AppOpenAdManager(this.app);
                MyApplication.configLoaded = true;
            } catch (JSONException e) {
                System.out.println("CEK_ERRPR 0 : " + e.getMessage());
                e.printStackTrace();
                this.app.new ServerCheckTask().execute();
                new AppOpenAdManager(this.app);
                MyApplication.configLoaded = true;
            }
        } else {
            // Same follow-up as the success path, but using only the defaults from onCreate.
            this.app.new ServerCheckTask().execute();
            new AppOpenAdManager(this.app);
            MyApplication.configLoaded = true;
        }
    }
}
