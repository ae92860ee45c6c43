package support;

/** One of the maker's other apps, as listed in apps.json. */
public class MoreAppItem {

    public final String appId, appName, iconName, totalDownload, type;
    public final double rating;

    public MoreAppItem(String appId, String appName, String iconName, double rating, String totalDownload, String type) {
        this.appId = appId;
        this.appName = appName;
        this.iconName = iconName;
        this.rating = rating;
        this.totalDownload = totalDownload;
        this.type = type;
    }
}
