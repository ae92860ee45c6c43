package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

    static MainActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitUntil(splash::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aThumbnailOpensTheViewerOnItsWallpaperAndTheMenuTheOtherApps() {
        MainActivity home = home();
        home.wallpapersRecyclerView.getChildAt(1).performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(MyApplication.wallpapersUrl + "green.png", viewer.getStringExtra("IMAGE_URL"));
        assertEquals(1, viewer.getIntExtra("POSITION", -1));

        shadowOf(home).clickMenuItem(R.id.more_apps);
        assertEquals(AppsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheWallpaperListAToastShowsAndTheHomeScreenOpensEmpty() {
        ContentServer.put("wallpapers/wallpapers.json", null);
        MainActivity home = home();
        assertEquals("Fetching content error !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, home.wallpapersRecyclerView.getChildCount());
        assertEquals(0, MainActivity.items.size());
    }
}
