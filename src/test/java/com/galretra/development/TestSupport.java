package com.galretra.development;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import server.ContentServer;

/** Shared by the tests: the content stand-in, a clean static state, and waiting on the app's threads. */
final class TestSupport {

    /** Serves stubs/content, points the app at it and clears what earlier tests left in statics. */
    static void freshStart() throws Exception {
        ContentServer.start();
        ContentServer.reset();
        MyApplication.configLoaded = false;
        MyApplication.wallpaperList = null;
        MyApplication.appList = null;
        MyApplication.totalAdClick = 0;
        MyApplication.makanSampah = false;
        MyApplication.adsDisabled = false;
        AppOpenAdManager.isAdShowing = false;
        AppOpenAdManager.isInterstitialShowing = false;
        AppOpenAdManager.isUnityAdReady = false;
        AppOpenAdManager.isUnityShowPending = false;
        ReflectionHelpers.setStaticField(ProcessLifecycleOwner.class, "instance", null);
    }

    /** Starts the app on SplashActivity as a user does and returns the home screen it opens (the splash gone). */
    static ActivityController<MainActivity> startApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(splash.get()::isFinishing);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash.pause().get()).getNextStartedActivity()).setup();
        splash.stop().destroy();
        return home;
    }

    /** Lets the main looper run (its clock 100 ms a step) until done holds, for 10 s at most. */
    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app and taps thumbnail i at home: the Intent that opens ImageViewer. */
    static Intent viewerIntent(int i) {
        MainActivity home = startApp().get();
        home.wallpapersRecyclerView.getChildAt(i).performClick();
        return shadowOf(home).getNextStartedActivity();
    }
}
