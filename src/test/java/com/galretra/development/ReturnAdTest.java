/*
 * Checks the app-open ad shown when the app comes back from the background, per ad network. start
 * resets the statics and serves a server reply carrying the makan_sampah flag. It also serves a
 * remote config naming the network, then starts the app through the splash. comeBack stops the
 * home activity and brings it back. shows drains the main looper one task at a time and counts
 * each rise of AppOpenAdManager.isAdShowing. EachNetwork runs for admob, startapp and applovin;
 * Unity has its own test, because its ad waits for the next AppsActivity screen.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.NoYouFall.franceteamwpp.R;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import server.ContentServer;

/** The return ad: the app started from the splash, sent to the background (all stopped) and brought back. */
@RunWith(Enclosed.class)
public class ReturnAdTest {

    @RunWith(ParameterizedRobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class EachNetwork {
        @Parameters(name = "{0}")
        public static List<String> networks() {
            return Arrays.asList("admob", "startapp", "applovin");
        }

        @Parameter
        public String network;

        @Test
        public void returnShowsTheLoadedAdOnceThenLoadsTheNext() throws Exception {
            ActivityController<MainActivity> home = start(network, false);
            AppOpenAdManager manager = null;
            // The manager is found by reflection among the application's registered lifecycle
            // callbacks; if several matched, the last would be kept.
            for (Object o : (List<?>) ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")) {
                manager = o instanceof AppOpenAdManager ? (AppOpenAdManager) o : manager;
            }
            // One return shows exactly one ad, and afterwards the manager already has the next one
            // loaded.
            assertEquals(1, comeBack(home));
            assertTrue(manager.isAdAvailable());
        }

        /** The first ad may load at start, before the server's answer; after it, returns show (and load) nothing. */
        @Test
        public void serverBlockStopsTheReturnAd() throws Exception {
            ActivityController<MainActivity> home = start(network, true);
            // Waiting for makanSampah ensures the server reply has been applied before either
            // return, so the first-ad race at start is over.
            TestSupport.waitUntil(() -> MyApplication.makanSampah);
            assertEquals(0, comeBack(home) + comeBack(home));
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class Unity {
        @Test
        public void returnAdWaitsForTheNextAppsScreen() throws Exception {
            ActivityController<MainActivity> home = start("unity", false);
            // With unity, the return shows nothing at once and only marks the ad as pending.
            assertEquals(0, comeBack(home));
            assertTrue(AppOpenAdManager.isUnityShowPending);
            home.get().onOptionsItemSelected(new RoboMenuItem(R.id.more_apps));
            // Starting and resuming AppsActivity lets the pending ad show; shows counts one, and
            // the pending flag is cleared.
            Robolectric.buildActivity(AppsActivity.class, shadowOf(home.get()).getNextStartedActivity()).create().start().resume();
            assertEquals(1, shows());
            assertFalse(AppOpenAdManager.isUnityShowPending);
        }
    }

    static ActivityController<MainActivity> start(String network, boolean serverBlock) throws Exception {
        TestSupport.freshStart();
        // serverBlock goes into the JSON as the literal true or false.
        ContentServer.put("test/test.json", "{\"exampledev\": {\"makan_sampah\": " + serverBlock + "}}");
        // The ad_type value is itself a lenient, single-quoted object keyed by the app id;
        // JSONObject escapes it into a string value.
        ContentServer.put("remoteconfig.json", new JSONObject().put("ad_type", "{'com.NoYouFall.franceteamwpp': {ad_type: " + network + "}}").toString());
        return TestSupport.startApp();
    }

    /** Stops the home screen (the app in the background), brings it back and counts the ads shown. */
    static int comeBack(ActivityController<MainActivity> home) {
        // Pause, stop, restart, resume is the lifecycle a trip to the background and back
        // produces.
        home.pause().stop().restart().resume();
        return shows();
    }

    /** Runs the main looper a task at a time, counting the times an ad came on screen. */
    static int shows() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int shows = 0;
        // on holds the flag as it was before each task, so one ad that stays on across many tasks
        // counts once: flags false, true, true, false, true give 2.
        for (boolean on = false; !looper.isIdle(); on = AppOpenAdManager.isAdShowing) {
            looper.runOneTask();
            shows += AppOpenAdManager.isAdShowing && !on ? 1 : 0;
        }
        return shows;
    }
}
