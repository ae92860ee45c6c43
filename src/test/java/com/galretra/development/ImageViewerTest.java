/*
 * Exercises ImageViewer opened with the Intent a tap on a home thumbnail produces
 * (TestSupport.viewerIntent), so every open is a full app start. shows waits until the loading bar
 * is gone, then recognises the displayed image by its bitmap width: red 40, green 30, blue 24.
 * touch builds multi-finger events and advances the field t by 1000 ms each call, so events carry
 * rising times. Tests read the activity's fields (imageUrl, imageView, buttons, loadingBar) and
 * the toasts Robolectric records.
 */
package com.galretra.development;

import static com.galretra.development.TestSupport.viewerIntent;
import static com.galretra.development.TestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.NoYouFall.franceteamwpp.R;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

/** The viewer, opened from home, shows, walks, zooms and sets the wallpaper. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImageViewerTest {
    long t;

    @Before
    public void serve() throws Exception {
        TestSupport.freshStart();
    }

    /**
     * The position is the thumbnail index tapped at home, and it becomes the viewer Intent's
     * POSITION.
     */
    static ImageViewer open(int position) {
        return Robolectric.buildActivity(ImageViewer.class, viewerIntent(position)).setup().get();
    }

    /** After the load: bar gone, buttons back, the served image (known by its width) shown. */
    static void shows(ImageViewer v, String name, int width) {
        waitUntil(() -> v.loadingBar.getVisibility() == View.GONE);
        assertEquals(MyApplication.wallpapersUrl + name, v.imageUrl);
        assertEquals(width, ((BitmapDrawable) v.imageView.getDrawable()).getBitmap().getWidth());
        assertTrue(v.nextButton.isShown() && v.prevButton.isShown() && v.nextButton.isEnabled() && v.prevButton.isEnabled());
    }

    @Test
    public void showsTheTappedImageAndWalksTheListWithWrapAround() {
        ImageViewer v = open(0);
        shows(v, "red.png", 40);
        // Clearing the memory cache forces the next image through a real load, so the loading
        // state between images can be seen.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        v.nextButton.performClick();
        // While loading, the bar shows, next is hidden and prev disabled.
        assertTrue(v.loadingBar.isShown() && !v.nextButton.isShown() && !v.prevButton.isEnabled());
        shows(v, "green.png", 30);
        v.nextButton.performClick();
        shows(v, "blue.png", 24);
        // From blue, the last of three, next wraps to red; prev from red then wraps back to blue.
        v.nextButton.performClick();
        shows(v, "red.png", 40);
        v.prevButton.performClick();
        shows(v, "blue.png", 24);

        // This Intent has IMAGE_URL only, no POSITION, and names a file the server lacks: the
        // failure toasts, and the controls return with the bar hidden.
        ImageViewer missing = Robolectric.buildActivity(ImageViewer.class, new android.content.Intent(v, ImageViewer.class).putExtra("IMAGE_URL", MyApplication.wallpapersUrl + "missing.png")).setup().get();
        waitUntil(() -> "Loading failed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(missing.nextButton.isShown() && missing.prevButton.isEnabled() && !missing.loadingBar.isShown());
    }

    @Test
    public void setsTheShownImageAsWallpaperAndNothingWhenTheLoadFails() {
        // Position 1 is green.png, 30 wide and 40 high, the size the wallpaper checks below
        // expect.
        ImageViewer v = open(1);
        // The toolbar's item reads light on the dark bar.
        TextView item = (TextView) ((ViewGroup) v.<ViewGroup>findViewById(R.id.toolbar_view).getChildAt(1)).getChildAt(0);
        assertEquals("Set as wallpaper", item.getText().toString());
        // Masking with 0xffffff drops the alpha byte, so only the RGB must be white.
        assertEquals(0xffffff, item.getCurrentTextColor() & 0xffffff);
        shadowOf(v).clickMenuItem(R.id.set_wallpaper);
        // The menu item starts SetAsWallpaperActivity; built from that Intent, it loads and sets
        // the image, then finishes.
        SetAsWallpaperActivity set = Robolectric.buildActivity(SetAsWallpaperActivity.class, shadowOf(v).getNextStartedActivity()).setup().get();
        waitUntil(set::isFinishing);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(set)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(30, wallpaper.getWidth());
        assertEquals(40, wallpaper.getHeight());

        // With green.png no longer served, the second attempt fails, and assertSame shows the
        // earlier bitmap is still the system wallpaper.
        ContentServer.put("wallpapers/green.png", null);
        shadowOf(v).clickMenuItem(R.id.set_wallpaper);
        set = Robolectric.buildActivity(SetAsWallpaperActivity.class, shadowOf(v).getNextStartedActivity()).setup().get();
        waitUntil(set::isFinishing);
        assertEquals("Setting the wallpaper failed", ShadowToast.getTextOfLatestToast());
        assertSame(wallpaper, shadowOf(WallpaperManager.getInstance(set)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void nextAndPrevWrapAndStepOverOneAdEntry() {
        // The Intent is taken before the ads are inserted, so it still holds POSITION 0; items
        // then read red, ad, green, blue, ad.
        android.content.Intent tapFirst = viewerIntent(0);
        MainActivity.items.add(1, new NativeAd() {});
        MainActivity.items.add(new NativeAd() {});
        ImageViewer v = Robolectric.buildActivity(ImageViewer.class, tapFirst).setup().get();
        String[] seen = new String[6];
        // Three nexts give green (skipping the ad), blue, and red (skipping the trailing ad and
        // wrapping); three prevs give blue, green, and red.
        for (int i = 0; i < 6; i++) {
            (i < 3 ? v.nextButton : v.prevButton).performClick();
            seen[i] = v.imageUrl.substring(MyApplication.wallpapersUrl.length());
        }
        assertArrayEquals(new String[] {"green.png", "blue.png", "red.png", "blue.png", "green.png", "red.png"}, seen);
    }

    /**
     * One pointer per x value, ids 0 up, y 0, x and y precision 1, other fields 0; the shared t
     * gives each event a time 1000 ms after the one before.
     */
    MotionEvent touch(int action, float... x) {
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[x.length];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[x.length];
        for (int i = 0; i < x.length; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = x[i];
        }
        return MotionEvent.obtain(0, t += 1000, action, x.length, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingersZoomWithinOneToFourTimesAndATapStillTogglesTheControls() {
        ImageViewer v = open(0);
        shows(v, "red.png", 40);
        ZoomableImageView image = v.imageView;
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_2_DOWN, 0, 1000));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 1200));
        // Fingers 1200 px apart, then 6000 (x5, kept at 4), then 600 (/10, kept at 1).
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 6000));
        // The 5x spread is held at the 4x upper bound.
        assertEquals(4f, image.getScaleX(), 0.001);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 600));
        assertEquals(1f, image.getScaleY(), 0.001);
        // Both fingers lift; idling then runs any queued tap handling before the toolbar is
        // checked.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_2_UP, 0, 600));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View toolbar = v.findViewById(R.id.toolbar_view);
        assertTrue(toolbar.isShown()); // the pinch was no tap

        // Two plain taps: the first hides the toolbar and both buttons, the second shows them
        // again.
        for (boolean shown : new boolean[] {false, true}) {
            image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
            image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0));
            shadowOf(Looper.getMainLooper()).idle();
            for (View control : new View[] {toolbar, v.nextButton, v.prevButton}) {
                assertEquals(shown, control.isShown());
            }
        }
    }
}
