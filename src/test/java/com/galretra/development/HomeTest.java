/*
 * Drives the home screen the way a user reaches it. home() sets up SplashActivity, runs the main
 * looper until the splash finishes, and then builds MainActivity from the exact Intent the splash
 * started. Tests click grid children or menu items and read the Intents that the activity starts
 * from its Robolectric shadow. One test drags the grid with raw touch events, and another serves a
 * custom or missing wallpaper list before the start.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.NoYouFall.franceteamwpp.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import server.ContentServer;

/** The home screen SplashActivity opens: its thumbnails open the viewer, its menu the other apps. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTest {

    @Before
    public void serve() throws Exception {
        TestSupport.freshStart();
    }

    /**
     * Waiting is needed because the splash finishes only after the app's loading; building from
     * getNextStartedActivity keeps whatever the splash put in its Intent.
     */
    static MainActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitUntil(splash::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aThumbnailOpensTheViewerOnItsWallpaperAndTheMenuTheOtherApps() {
        MainActivity home = home();
        // Child 1 is the second thumbnail, green.png; the viewer Intent carries its full URL and
        // the same index as POSITION.
        home.wallpapersRecyclerView.getChildAt(1).performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(MyApplication.wallpapersUrl + "green.png", viewer.getStringExtra("IMAGE_URL"));
        assertEquals(1, viewer.getIntExtra("POSITION", -1));

        shadowOf(home).clickMenuItem(R.id.more_apps);
        assertEquals(AppsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a single-pointer event with down and event times of 0; callers must send DOWN before
     * MOVE and UP so the grid sees one gesture.
     */
    static void touch(View view, int action, int x, int y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aDragScrollsALongGridToItsLastTileWithoutOpeningOneAndATapThereOpensIt() {
        // Thirty names, w1.png to w30.png, make the grid far taller than the screen; the JSON is
        // served before home() so the app fetches this list.
        StringBuilder names = new StringBuilder("[\"w1.png\"");
        for (int i = 2; i <= 30; i++) {
            names.append(",\"w").append(i).append(".png\"");
        }
        ContentServer.put("wallpapers/wallpapers.json", names + "]");
        MainActivity home = home();
        RecyclerView grid = home.wallpapersRecyclerView;
        // getChildAt(29) returns the 30th tile even though it is off screen, which the next line
        // requires, so the grid lays out every tile.
        View last = grid.getChildAt(29);
        assertFalse(last.getGlobalVisibleRect(new Rect()));

        // The drag goes 4000 px up from near the bottom, more than the grid can scroll, so the
        // scroll stops at the end: scrollY equals the last tile's bottom minus the grid height.
        touch(grid, MotionEvent.ACTION_DOWN, 10, grid.getHeight() - 10);
        touch(grid, MotionEvent.ACTION_MOVE, 10, grid.getHeight() - 4010);
        touch(grid, MotionEvent.ACTION_UP, 10, grid.getHeight() - 4010);
        shadowOf(Looper.getMainLooper()).idle();
        // A drag must not count as a click, so no activity is started.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertTrue(last.getGlobalVisibleRect(new Rect()));
        assertEquals(last.getBottom() - grid.getHeight(), grid.getScrollY());

        // Tile positions are in content coordinates; subtracting scrollY turns them into touch
        // coordinates on the grid, 10 px inside the tile's top-left corner.
        int x = last.getLeft() + 10, y = last.getTop() - grid.getScrollY() + 10;
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        touch(grid, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("IMAGE_URL").endsWith("/w30.png"));
    }

    @Test
    public void withoutTheWallpaperListAToastShowsAndTheHomeScreenOpensEmpty() {
        // A null body takes the list off the server, so the fetch fails and the app falls back to
        // an empty list.
        ContentServer.put("wallpapers/wallpapers.json", null);
        MainActivity home = home();
        assertEquals("Fetching content error !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, home.wallpapersRecyclerView.getChildCount());
        assertEquals(0, MainActivity.items.size());
    }
}
