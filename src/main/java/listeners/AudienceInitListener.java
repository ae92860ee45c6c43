package listeners;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/** Logs the outcome of the Audience Network start that runs with AppLovin. */
public class AudienceInitListener implements AudienceNetworkAds.InitListener {

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d("AudienceInit", "Audience Network initialized: " + result.isSuccess() + " " + result.getMessage());
    }
}
