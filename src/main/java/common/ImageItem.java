package common;

/** One wallpaper of MainActivity.items: imageId is its file name on the wallpaper server. */
public class ImageItem {

    public final String imageId;

    public ImageItem(String imageId) {
        this.imageId = imageId;
    }
}
