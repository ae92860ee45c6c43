/*
 * Receives the viewer's StartApp banner. A received view replaces the ad container's contents, a
 * failure is only printed, and impressions and clicks do nothing.
 */
package common;

import android.view.View;

import com.galretra.development.ImageViewer;
import com.startapp.sdk.ads.banner.BannerListener;

/** Puts the viewer's loaded StartApp banner into its ad container. */
public class StartAppBannerListener implements BannerListener {

    private final ImageViewer viewer;

    public StartAppBannerListener(ImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onReceiveAd(View banner) {
        // Removing the old views first means a newly received banner replaces the previous one
        // instead of sitting beside it.
        viewer.adContainer.removeAllViews();
        viewer.adContainer.addView(banner);
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        System.out.println("CEK STARTAPP BANNER FAILED");
    }

    @Override
    public void onImpression(View banner) {
    }

    @Override
    public void onClick(View banner) {
    }
}
