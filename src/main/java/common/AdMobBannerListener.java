package common;

import com.galretra.development.ImageViewer;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.AdListener;

/** Puts the viewer's loaded AdMob banner into its ad container; a click counts toward the cap. */
public class AdMobBannerListener extends AdListener {

    private final ImageViewer viewer;

    public AdMobBannerListener(ImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onAdLoaded() {
        viewer.adContainer.removeAllViews();
        viewer.adContainer.addView(viewer.adMobBanner);
    }

    @Override
    public void onAdClicked() {
        MyApplication.totalAdClick++;
    }
}
