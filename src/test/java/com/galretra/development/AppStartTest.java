/*
 * Runs the whole start-up under Robolectric. SplashActivity reads the content served after
 * TestSupport.freshStart, and the test waits for it to finish. It follows the started intent to
 * MainActivity and waits until every visible thumbnail holds a bitmap. It prints each wallpaper's
 * name, size and grid position, then checks that there are three cells, that the second item is
 * green.png and that the remote config was loaded.
 */
package com.galretra.development;

import static com.galretra.development.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import common.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The app starts on SplashActivity against the content stand-in and ends on the home screen (README's start command). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Before
    public void serve() throws Exception {
        TestSupport.freshStart();
    }

    @Test
    public void startEndsOnTheHomeScreenListingTheServedWallpapers() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes only after both reads and the config load, so waiting for
        // isFinishing covers all of them.
        waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // getChildCount counts the cells the grid has laid out, so the count of 3 asserted below
        // is of shown cells, not of items.
        ImageView[] thumbnails = new ImageView[home.wallpapersRecyclerView.getChildCount()];
        for (int i = 0; i < thumbnails.length; i++) {
            thumbnails[i] = (ImageView) home.wallpapersRecyclerView.getChildAt(i);
        }
        // Thumbnails load asynchronously, and a BitmapDrawable shows that the loader has set the
        // image.
        waitUntil(() -> java.util.Arrays.stream(thumbnails).allMatch(t -> t.getDrawable() instanceof BitmapDrawable));
        System.out.println("Home screen of " + MyApplication.appName + " (ads: " + MyApplication.adType + "):");
        for (int i = 0; i < thumbnails.length; i++) {
            System.out.println("  " + ((ImageItem) MainActivity.items.get(i)).imageId + ": thumbnail "
                    + thumbnails[i].getDrawable().getIntrinsicWidth() + "x" + thumbnails[i].getDrawable().getIntrinsicHeight()
                    + " at " + thumbnails[i].getLeft() + "," + thumbnails[i].getTop());
        }
        assertEquals(3, thumbnails.length);
        assertEquals("green.png", ((ImageItem) MainActivity.items.get(1)).imageId);
        assertTrue(MyApplication.configLoaded);
    }
}
