// Stand-in for the app's renamed copy of Universal Image Loader's SimpleBitmapDisplayer: hands on to the real UIL 1.9.5 one (which is final, so it is wrapped, not extended).
package imagedisplay;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class SimpleBitmapDisplayer implements BitmapDisplayer {
    private final BitmapDisplayer uil = new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer();

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        uil.display(bitmap, imageAware, loadedFrom);
    }
}
