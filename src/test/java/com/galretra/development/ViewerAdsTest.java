/*
 * Checks the viewer's banner, its interstitial countdown and AdMob's click cap, for each network.
 * start gets the viewer Intent through a normal app start. It then overrides the ad type and sets
 * the view interval to 2, so every second image enters the ad path. view builds the viewer and
 * advances the main looper 9 s so that delayed ad loads have run. untilAdShowing runs single tasks
 * until AppOpenAdManager.isAdShowing has the wanted value. Tests share statics: MyApplication's
 * fields, AppState.resultCode and MainActivity.items.
 */
package com.galretra.development;

import static com.galretra.development.TestSupport.viewerIntent;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import common.AppState;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The viewer's ads for each network, and AdMob's click cap. */
@RunWith(Enclosed.class)
public class ViewerAdsTest {

    /** The app started, the first thumbnail tapped, remote config's outcome set: network, interval 2. */
    static Intent start(String network) {
        // The overrides come after the start, so they replace whatever the remote config set
        // during it.
        Intent tap = viewerIntent(0);
        MyApplication.adType = network;
        MyApplication.intervalInterstitialView = 2;
        return tap;
    }

    /** Opens the viewer and lets loadInterstitialViewAfter (8 s) pass, so every ad has loaded. */
    static ActivityController<ImageViewer> view(Intent tap) {
        ActivityController<ImageViewer> viewer = Robolectric.buildActivity(ImageViewer.class, tap).setup();
        idle(9000);
        return viewer;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper task by task until an ad is (or is no longer) on screen. */
    static void untilAdShowing(boolean showing) {
        // At most 99 tasks, so a flag that never changes ends the loop, and the assert below
        // reports it.
        for (int i = 0; i < 99 && AppOpenAdManager.isAdShowing != showing; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(showing, AppOpenAdManager.isAdShowing);
    }

    static void next(ImageViewer v, int times) {
        for (int i = 0; i < times; i++) {
            v.nextButton.performClick();
        }
    }

    @RunWith(ParameterizedRobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class EachNetwork {
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        public static List<String> networks() {
            return Arrays.asList("admob", "startapp", "applovin", "unity");
        }

        @ParameterizedRobolectricTestRunner.Parameter
        public String network;

        @Before
        public void serve() throws Exception {
            TestSupport.freshStart();
        }

        @Test
        public void everySecondImageCountsDownShowsTheAdAndRestartsTheCount() {
            ImageViewer v = view(start(network)).get();
            // Once loaded, the ad container holds one view.
            assertEquals(1, v.adContainer.getChildCount());
            for (int round = 0; round < 2; round++) {
                // Two nexts reach the interval: a toast announces the ad, the ad shows, the
                // counter resets while it is on screen, and it closes with the interstitial flag
                // cleared. The second round proves the count restarted.
                next(v, 2);
                // idle(0) runs only what is due now, enough for the toast the click queued.
                idle(0);
                assertEquals("Ad will be shown in 5 seconds", ShadowToast.getTextOfLatestToast());
                untilAdShowing(true);
                assertEquals(0, v.adCounter); // on screen: the count restarts
                untilAdShowing(false);
                assertFalse(AppOpenAdManager.isInterstitialShowing);
                idle(100);
            }
        }

        @Test
        public void backWaitsOrCancelsTheCountdownAndOnTheWayHomeShowsTheAdFirst() {
            Intent tap = start(network);
            ImageViewer v = view(tap).get();
            // With cannotBack, back during the countdown only toasts and keeps the viewer open.
            MyApplication.cannotBack = true;
            next(v, 2);
            idle(1000);
            v.onBackPressed();
            assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());
            assertFalse(v.isFinishing());
            MyApplication.cannotBack = false;
            // With cannotBack off, the up button finishes at once and drops the countdown; only
            // AdMob toasts the cancel.
            shadowOf(v).clickMenuItem(android.R.id.home);
            assertTrue(v.isFinishing());
            if (network.equals("admob")) {
                assertEquals("Ad canceled", ShadowToast.getTextOfLatestToast());
            }
            int toasts = ShadowToast.shownToastCount();
            // Six seconds, past the 5 s countdown, bring no new toast, and the counter stays at 2
            // because no ad was shown.
            idle(6000);
            assertEquals(toasts, ShadowToast.shownToastCount());
            assertEquals(2, v.adCounter); // no ad came: showing one restarts the count

            MyApplication.showAdOnBackToHome = true;
            // Cleared so that the later check on 1 proves this viewer set it.
            AppState.resultCode = 0;
            ImageViewer home = view(tap).get();
            next(home, 2);
            // With showAdOnBackToHome, back after two images shows the ad first and finishes only
            // once it closes.
            home.onBackPressed();
            untilAdShowing(true);
            assertFalse(home.isFinishing());
            untilAdShowing(false);
            assertTrue(home.isFinishing());
            assertEquals(1, AppState.resultCode);
            if (network.equals("admob")) { // its interstitial loads after 8 s: back before that still leaves
                // Built without view's 9 s idle, so AdMob's interstitial has not loaded yet and
                // back finishes at once.
                ImageViewer early = Robolectric.buildActivity(ImageViewer.class, tap).setup().get();
                next(early, 2);
                early.onBackPressed();
                assertTrue(early.isFinishing());
            }
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class ClickCap {
        @Before
        public void serve() throws Exception {
            TestSupport.freshStart();
        }

        @Test
        public void theClickReachingTheCapStopsAdMobAndPauseClearsTheAdArea() {
            Intent tap = start("admob");
            // One click below the cap, so the banner click reported below reaches it exactly.
            MyApplication.totalAdClick = MyApplication.maxTotalAdClick - 1;
            ActivityController<ImageViewer> viewer = view(tap);
            ImageViewer v = viewer.get();
            next(v, 2);
            idle(1000);
            // A tap on the banner, as the SDK reports it:
            ((AdListener) ReflectionHelpers.getField(v.adMobBanner, "listener")).onAdClicked();
            assertEquals(MyApplication.maxTotalAdClick, MyApplication.totalAdClick);
            idle(6000);
            // The countdown started by the two nexts ran out without an ad, since the cap was
            // reached meanwhile.
            assertEquals(2, v.adCounter); // the countdown ended without the ad
            int toasts = ShadowToast.shownToastCount();
            // Two more images hit the interval again, yet no countdown toast appears.
            next(v, 2);
            idle(6000);
            assertEquals(toasts, ShadowToast.shownToastCount());
            // Pausing at the cap empties the ad container and hides the ad layout.
            viewer.pause();
            assertEquals(0, v.adContainer.getChildCount());
            assertEquals(View.GONE, v.adLayout.getVisibility());

            // A viewer opened at the cap creates neither an AdMob banner nor an interstitial.
            ImageViewer atCap = view(tap).get();
            assertNull(atCap.adMobBanner);
            assertNull(atCap.adMobInterstitial);
            assertEquals(View.GONE, atCap.adLayout.getVisibility());

            // Ads among the images: the pause at the cap drops them, and the walk keeps to the shorter list.
            MainActivity.items.add(1, new com.google.android.gms.ads.nativead.NativeAd() {});
            MainActivity.items.add(new com.google.android.gms.ads.nativead.NativeAd() {});
            // Items read red, ad, green, blue, ad, and POSITION 2 is green. After pause and resume
            // at the cap, the walk goes green, blue, red (wrapping), then prev gives blue.
            ImageViewer green = view(tap.putExtra("POSITION", 2)).pause().resume().get();
            next(green, 2);
            assertEquals(MyApplication.wallpapersUrl + "red.png", green.imageUrl);
            green.prevButton.performClick();
            assertEquals(MyApplication.wallpapersUrl + "blue.png", green.imageUrl);
        }
    }
}
