// Stand-in for the app's renamed copy of Universal Image Loader: hands on to the real UIL 1.9.5 ImageLoader.
package imageloader;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import imagelistener.ImageLoadCallback;
import imagetarget.ImageViewTarget;

public class ImageLoader {
    private static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    private static com.nostra13.universalimageloader.core.ImageLoader uil() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public void init(ImageLoaderConfig config) {
        if (!uil().isInited()) {
            uil().init(config.uil);
        }
    }

    public void displayImage(String url, ImageViewTarget target, DisplayOptions options, final ImageLoadCallback callback) {
        ImageLoadingListener listener = null;
        if (callback != null) {
            listener = new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    callback.onLoadStarted();
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    callback.onLoadFailed();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage == null) {
                        callback.onLoadFailed();
                    } else {
                        callback.onLoadComplete(loadedImage);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    // A newer displayImage on the same view took over: it reports its own outcome.
                }
            };
        }
        uil().displayImage(url, target, options.uil, listener);
    }
}
