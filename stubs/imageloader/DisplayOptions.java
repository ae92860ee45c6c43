// Stand-in for the app's renamed copy of Universal Image Loader's display options: builds the real UIL 1.9.5 DisplayImageOptions.
package imageloader;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import imagedisplay.SimpleBitmapDisplayer;

public class DisplayOptions {
    final DisplayImageOptions uil;

    public DisplayOptions(Builder b) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(b.loadingImageRes)
                .showImageOnFail(b.failImageRes)
                .cacheInMemory(b.cacheInMemory)
                .cacheOnDisk(b.cacheOnDisk)
                .imageScaleType(ImageScaleType.values()[b.scaleType])
                .decodingOptions(b.decodingOptions)
                .considerExifParams(b.considerExifParams);
        if (b.displayer != null) {
            builder.displayer(b.displayer);
        }
        uil = builder.build();
    }

    public static class Builder {
        public int loadingImageRes, failImageRes;
        public boolean cacheInMemory, cacheOnDisk;
        public int scaleType;
        public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        public boolean considerExifParams;
        public SimpleBitmapDisplayer displayer;
    }
}
