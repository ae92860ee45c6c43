/*
 * Follows MyApplication's start from the remote config through the server check to the ad SDK
 * start. remote serves a config whose ad_type value is a lenient JSON entry for the app. start
 * launches the splash, waits for configLoaded, then queues a latch on AsyncTask.SERIAL_EXECUTOR,
 * which runs only after the tasks queued before it. It then idles the main looper so their results
 * land. Tests read MyApplication's statics, imported wholesale, plus the Unity log and the latest
 * toast.
 */
package com.galretra.development;

import static com.galretra.development.MyApplication.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import server.ContentServer;

/** MyApplication's start: remote config -> ConfigFetchListener -> ServerCheckTask -> initAdSdk. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartPathTest {
    /**
     * Kept so that toast() can check the toast came from this splash.
     */
    SplashActivity splash;

    @Before
    public void serve() throws Exception {
        TestSupport.freshStart();
        // StartAppSDK keeps its initialized flag in a static, so it is cleared to let
        // isInitialized reflect this test's start alone.
        ReflectionHelpers.setStaticField(StartAppSDK.class, "initialized", false);
    }

    static void remote(String entry) throws Exception {
        ContentServer.put("remoteconfig.json", new JSONObject().put("ad_type", "{'com.NoYouFall.franceteamwpp':" + entry + "}").toString());
    }

    /** Starts the app as the launcher does and lets the server check and the SDK start finish. */
    void start() throws Exception {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitUntil(() -> configLoaded);
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        List<?> callbacks = ReflectionHelpers.getField(splash.getApplication(), "mActivityLifecycleCallbacks");
        // Exactly one AppOpenAdManager must be registered after the whole start path.
        assertEquals(1, callbacks.stream().filter(c -> c instanceof AppOpenAdManager).count());
    }

    static boolean unityStarted() {
        // Unity's start is detected by its log line under the UnityInit tag.
        return ShadowLog.getLogsForTag("UnityInit").stream().anyMatch(l -> l.msg.equals("Unity Ads initialized"));
    }

    String toast() {
        // The toast's context, read by reflection, must be the splash, so the error was shown from
        // there.
        assertSame(splash, ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mContext"));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void remoteEntryPicksUnityAndTheServerCheckStartsIt() throws Exception {
        remote("{ad_type:'unity',unity_game_id:'4711'}");
        start();
        assertEquals("unity", adType);
        // The game id comes straight from the remote entry.
        assertEquals("4711", UnityAds.getGameId());
        assertTrue(unityStarted());
    }

    @Test
    public void serverFlagsDisableAdsWithPlaceholderIdsAndBlockReturnAds() throws Exception {
        remote("{ad_type:'unity',unity_game_id:'4711'}");
        // The server reply, also lenient JSON, sets both flags; the keys are used as they stand.
        ContentServer.put("test/test.json", "{exampledev:{makan_taik:true,makan_sampah:true}}");
        start();
        assertEquals("unity", adType);
        assertTrue(adsDisabled && makanSampah);
        // With ads disabled, every AdMob and AppLovin id becomes ZZZ, the StartApp and Unity ids
        // become zero strings, and Unity is not started even though it was chosen.
        for (String id : new String[] {admobOpenApp, admobNative, admobBannerHome, admobBannerView, admobInterstitialHome,
                admobInterstitialView, applovinBannerHome, applovinBannerView, applovinInterstitialHome,
                applovinInterstitialView, applovinInterstitialReturn, applovinNative, applovinRectangle}) {
            assertEquals("ZZZ", id);
        }
        assertEquals("000000000", startappId);
        assertEquals("0000000", unityGameId);
        assertFalse(unityStarted());
    }

    @Test
    public void aKeyGroupIsAppliedOnlyWhenAllItsKeysAreThere() throws Exception {
        // The AppLovin values are applied. admobOpenApp keeps its string resource,
        // intervalInterstitialHome keeps 5, and loadBannerViewAfter keeps 3500, instead of the
        // given 'a' and 1.
        remote("{admob_banner_home:'a',admob_banner_view:'a',admob_interstitial_home:'a',admob_interstitial_view:'a',"
                + "admob_native:'a',admob_open_app:'a',applovin_banner_home:'b',applovin_banner_view:'b',"
                + "applovin_interstitial_home:'b',applovin_interstitial_view:'b',applovin_interstitial_return:'b',"
                + "applovin_native:'b',applovin_rectangle:'b',interval_interstitial_home:1,interval_interstitial_view:1,"
                + "max_total_ad_click:1,load_interstitial_view_after:1,load_banner_view_after:1}");
        start();
        assertEquals("b", applovinRectangle);
        assertEquals(splash.getString(com.NoYouFall.franceteamwpp.R.string.ad_open_app), admobOpenApp);
        assertEquals(5, intervalInterstitialHome);
        assertEquals(3500, loadBannerViewAfter);
    }

    @Test
    public void aBadRemoteValueStopsTheEntryThereAndTheStartGoesOn() throws Exception {
        // cannot_back holds a string where a boolean is expected: showAdOnBackToHome stays false,
        // while ad_type still applies and Unity starts.
        remote("{ad_type:'unity',cannot_back:'no',show_ad_on_back_to_home:true}");
        start();
        assertEquals("unity", adType);
        assertFalse(showAdOnBackToHome);
        assertTrue(unityStarted());
    }

    @Test
    public void anUnreadableServerReplyToastsAndStillStartsTheSdk() throws Exception {
        remote("{ad_type:'unity'}");
        // The reply is not JSON, so parsing fails; the splash toasts that and the SDK start goes
        // on.
        ContentServer.put("test/test.json", "<html>");
        start();
        assertEquals("Json parsing error", toast());
        assertTrue(unityStarted());
    }

    @Test
    public void withNeitherRemoteConfigNorServerTheDefaultsStartAndTheServerErrorToasts() throws Exception {
        // With no remote config URL and the server check sent to port 1 on loopback, which cannot
        // answer, the built-in defaults decide: startapp, which is then initialized.
        System.clearProperty("remoteconfig.url");
        serverUrl = "http://127.0.0.1:1/";
        start();
        assertEquals("Couldn't get json from server", toast());
        assertEquals("startapp", adType);
        assertTrue(StartAppSDK.isInitialized());
    }
}
