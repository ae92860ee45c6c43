// Stand-in for the app's renamed copy of Universal Image Loader's ImageViewAware: the real UIL 1.9.5 class.
package imagetarget;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class ImageViewTarget extends ImageViewAware {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }
}
