// Stand-in for the app's renamed copy of Universal Image Loader's configuration: wraps the real UIL 1.9.5 one.
package imageloader;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderConfig {
    final ImageLoaderConfiguration uil;

    ImageLoaderConfig(ImageLoaderConfiguration uil) {
        this.uil = uil;
    }

    public static ImageLoaderConfig fromContext(Context context) {
        return new ImageLoaderConfig(ImageLoaderConfiguration.createDefault(context));
    }
}
