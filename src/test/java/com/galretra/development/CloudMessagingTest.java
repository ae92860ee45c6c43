/*
 * Checks how the CloudMessaging service turns a push message into a notification, with Robolectric
 * in place of a device. receive builds the start Intent that Firebase would deliver, with a fixed
 * topic sender plus the given key/value extras, then runs the service's create and startCommand.
 * It returns the application's NotificationManager, so each test reads whatever was posted, here
 * always under id 92929. Before each test, freshStart starts and resets the local content server
 * that the image URL points at.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;

import com.NoYouFall.franceteamwpp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import server.ContentServer;

/** A push message, as Firebase starts the service with it, becomes notification 92929. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudMessagingTest {

    @Before
    public void serve() throws Exception {
        TestSupport.freshStart();
    }

    /**
     * Extras are read in pairs, key then value, so callers must pass an even count; the last key
     * of an odd count would throw ArrayIndexOutOfBoundsException.
     */
    private static NotificationManager receive(String... extras) {
        Intent intent = new Intent().putExtra("from", "/topics/all");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Robolectric.buildService(CloudMessaging.class, intent).create().startCommand(0, 0);
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @Test
    public void messageBecomesANotificationWithTheServedImage() throws Exception {
        // The image extra points at the content server's red.png, and the large icon must keep
        // that image's 40x30 size, so the service really downloads and decodes the served file.
        NotificationManager shown = receive("title", "Hello", "body", "World", "image", ContentServer.start() + "wallpapers/red.png");
        Notification n = shadowOf(shown).getNotification(92929);
        assertEquals("Hello", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("World", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("World", n.extras.getString(Notification.EXTRA_BIG_TEXT));
        // The channel id is looked up through the manager, so the channel must have been created
        // there, not only named on the notification.
        assertEquals("default_channel", shown.getNotificationChannel(n.getChannelId()).getId());
        assertEquals(R.mipmap.ic_launcher, n.getSmallIcon().getResId());
        Bitmap icon = n.getLargeIcon().getBitmap();
        assertEquals("40x30", icon.getWidth() + "x" + icon.getHeight());
        // The content intent's saved Intent shows that tapping the notification opens the splash
        // screen.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void withoutImageTheLauncherIconAndWithoutNotificationNothing() {
        // A message with neither title nor body posts nothing; one with both but no image gets a
        // 48x48 bitmap as large icon, the launcher icon the test name refers to.
        assertEquals(0, receive("score", "3").getActiveNotifications().length);
        Bitmap icon = shadowOf(receive("title", "Hello", "body", "World")).getNotification(92929).getLargeIcon().getBitmap();
        assertEquals("48x48", icon.getWidth() + "x" + icon.getHeight());
    }
}
