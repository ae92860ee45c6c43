/*
 * Lists the developer's other apps and shows a pending Unity return ad. onCreate builds
 * MoreAppItem entries from the JSON array in MyApplication.appList, drops the entry whose app_id
 * equals this app's package, and binds the rest to a one-column RecyclerView through
 * MoreAppsAdapter. The options menu opens the developer's store page and falls back to the web
 * page when no app handles the market link. onResume acts on AppOpenAdManager.isUnityShowPending,
 * shows the Unity ad, and reloads it afterwards.
 */
package com.galretra.development;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.franceteamwpp.R;
import com.safedk.android.utils.Logger;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import support.MoreAppItem;
import support.UnityLoadListener;
import support.MoreAppsAdapter;

public class AppsActivity extends AppCompatActivity {
    /**
     * Raw list holding MoreAppItem objects in JSON order.
     */
    public ArrayList appsList = new ArrayList();

    public RecyclerView appsRecyclerView;

    @Override
    public final void onBackPressed() {
        // The toolbar's home button also ends up here through onOptionsItemSelected.
        super.onBackPressed();
        System.out.println("CEK TOMBOL BACK");
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        Toolbar toolbar =  findViewById(R.id.toolbar_more_apps);
        toolbar.setTitle("Our Other Apps");
        setSupportActionBar(toolbar);
        // Together these two blocks show the up arrow and make the home icon clickable, which
        // routes taps to the android.R.id.home case below.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        appsRecyclerView = findViewById(R.id.recyclerViewApps);
        // A span count of 1 gives a single-column list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        appsRecyclerView.setLayoutManager(mLayoutManager);

        try{
            JSONArray array = MyApplication.appList;
            for(int i = 0; i < array.length(); i++){
                JSONObject obj = array.getJSONObject(i);
                // Leaves this app's own entry out of the list.
                if(!obj.getString("app_id").equals(getPackageName())){
                    System.out.println("CEK_MORES "+obj.getString("app_id"));
                    // Each object must have all six keys with the right types, or getString and
                    // getDouble throw JSONException.
                    appsList.add(new MoreAppItem(obj.getString("app_id"), obj.getString("app_name"), obj.getString("icon_name"), obj.getDouble("rating"), obj.getString("total_download"), obj.getString("type")));
                }
            }
            // The adapter is attached only after the whole loop succeeds. Example: if the third
            // object lacks rating, the first two are already in appsList, but the catch runs
            // before this line, so the list stays empty and the toast shows.
            MoreAppsAdapter adapter = new MoreAppsAdapter(this, appsList);
            appsRecyclerView.setAdapter(adapter);
        }
        catch (Exception e){
            Toast.makeText(this, "Fetching content error !", Toast.LENGTH_LONG).show();
            System.out.println("CEK_MORE : "+e.getMessage());
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.more_apps, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.more_apps_playstore:
                // The market scheme is handled by an installed store app, if one exists.
                Uri uri = Uri.parse(
                        "market:///developer?id=" + MyApplication.developerId);
                Intent intent = new Intent(
                        Intent.ACTION_VIEW, uri);
                // Opens the store as a separate document task that is not kept in history.
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    safedkStartActivity(this, intent);
                } catch (ActivityNotFoundException e1) {
                    // Reached when no app handles the market link; the same developer page is
                    // opened as an https URL instead.
                    safedkStartActivity(this,
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/developer?id="
                                            + MyApplication.developerId)));
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only Unity defers its return ad to an activity; the pending flag set in
        // AppOpenAdManager.onStart is consumed here.
        if(MyApplication.adType.equals("unity")){
            if(AppOpenAdManager.isUnityShowPending){
                // The placement id must match the one loaded in AppOpenAdManager.loadAd.
                UnityAds.show(AppsActivity.this, "Interstitial_Return", new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        System.out.println("UNITY_CEK : SHOW RETURN FAILED");
                        System.out.println("UNITY_CEK : "+error.toString()+" | "+placementId+" | "+message);
                        // Clearing the flag on failure stops every later resume from retrying the
                        // failed show; a fresh load starts instead.
                        AppOpenAdManager.isUnityShowPending = false;
                        UnityAds.load("Interstitial_Return", new UnityLoadListener(AppsActivity.this));
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        System.out.println("UNITY_CEK : SHOW RETURN SUCCESS");
                        // With isAdShowing true, AppOpenAdManager.onStart skips while this ad is
                        // on screen.
                        AppOpenAdManager.isAdShowing = true;
                        AppOpenAdManager.isUnityShowPending = false;
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        System.out.println("UNITY_CEK : HIDDEN RETURN");
                        // Both flags are reset and a reload starts, so the next foreground return
                        // can have an ad ready.
                        AppOpenAdManager.isAdShowing = false;
                        AppOpenAdManager.isUnityShowPending = false;
                        UnityAds.load("Interstitial_Return", new UnityLoadListener(AppsActivity.this));
                    }
                });
            }
        }
    }

    /** Starts the activity through the SafeDK logger; a null intent is ignored. */
    public static void safedkStartActivity(Context context, Intent intent) {
        // The log call runs before the null check, so it is written even for a null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
