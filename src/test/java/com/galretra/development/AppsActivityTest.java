/*
 * Tests the other-apps screen end to end. Each test restarts with freshly served content, opens
 * the home screen, picks the more_apps menu item and builds AppsActivity from the intent that was
 * started. The tests cover the rows and the market link, the fallback to web links when only a
 * browser can handle them, and an apps.json entry that lacks a key.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.NoYouFall.franceteamwpp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

/** AppsActivity opened from the home screen's menu, over the served apps.json. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppsActivityTest {

    @Before
    public void serve() throws Exception {
        TestSupport.freshStart();
    }

    private static AppsActivity open() {
        MainActivity home = TestSupport.startApp().get();
        // Calling the handler directly, as a tap on the menu item would, records the AppsActivity
        // intent on the home activity.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.more_apps));
        return Robolectric.buildActivity(AppsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsTheOtherAppsAndATapOpensTheStorePage() {
        AppsActivity apps = open();
        ViewGroup list = apps.appsRecyclerView;
        assertEquals(2, list.getChildCount());
        // The second row is the second apps.json entry. Its icon is waited for because the image
        // loader sets it asynchronously.
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        ImageView icon = row.findViewById(R.id.appIcon);
        TestSupport.waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable);
        assertEquals("Dog Wallpapers", ((TextView) row.findViewById(R.id.appName)).getText().toString());
        assertEquals("4.1", ((TextView) row.findViewById(R.id.appRating)).getText().toString());
        assertEquals("5K+", ((TextView) row.findViewById(R.id.appDownloads)).getText().toString());
        row.performClick();
        // With no check on installed activities, the market intent starts as it is and no fallback
        // happens.
        assertEquals("market://details?id=com.example.dogs", shadowOf(apps).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutAStoreAppTheLinksOpenTheWebPages() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.browser", "org.browser.Web");
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        // From here on, an intent with no matching activity throws ActivityNotFoundException. Only
        // the https browser is registered, so the market link fails and the adapter falls back to
        // the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppsActivity apps = open();
        apps.appsRecyclerView.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cats", shadowOf(apps).getNextStartedActivity().getDataString());
        // The menu's store item also ends on an https developer page.
        apps.onOptionsItemSelected(new RoboMenuItem(R.id.more_apps_playstore));
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", shadowOf(apps).getNextStartedActivity().getDataString());
    }

    @Test
    public void anEntryMissingAKeyListsNothing() throws Exception {
        // This is put before open so that the splash reads it. The entry has no rating, and the
        // test expects the error toast and an empty list.
        ContentServer.put("apps/apps.json", "{\"apps\": [{\"app_id\": \"a.b\", \"app_name\": \"A\", \"icon_name\": \"icon.png\", \"total_download\": \"1\", \"type\": \"w\"}]}");
        AppsActivity apps = open();
        assertEquals("Fetching content error !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, apps.appsRecyclerView.getChildCount());
    }
}
