package support;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Follows AppOpenAdManager's AdMob return ad on screen; once gone, the next one loads. */
public class AdFullScreenCallback extends FullScreenContentCallback {

    private final AppOpenAdManager manager;

    public AdFullScreenCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdManager.isAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenAdManager.isAdShowing = false;
        // A shown ad can't be shown again: dropping it lets loadAd fetch the next one.
        manager.appOpenAd = null;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        manager.appOpenAd = null;
        manager.loadAd();
    }

    @Override
    public void onAdClicked() {
        MyApplication.totalAdClick++;
    }
}
