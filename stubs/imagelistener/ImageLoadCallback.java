// Stand-in for the app's renamed copy of Universal Image Loader's loading listener.
package imagelistener;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onLoadFailed();

    void onLoadComplete(Bitmap loadedImage);

    void onLoadStarted();
}
