package support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.franceteamwpp.R;
import com.galretra.development.AppsActivity;
import com.galretra.development.MyApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

/** Rows of AppsActivity: icon, name, rating and downloads; a tap opens the app's store page. */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppHolder> {

    private final Context context;
    private final List<MoreAppItem> apps;
    private final DisplayImageOptions iconOptions = DisplayImageOptions.createSimple();

    public MoreAppsAdapter(Context context, List<MoreAppItem> apps) {
        this.context = context;
        this.apps = apps;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        MoreAppItem app = apps.get(position);
        holder.name.setText(app.appName);
        // The double is shown as Java prints it, so 4.1 shows as "4.1" and 4 shows as "4.0".
        holder.rating.setText(String.valueOf(app.rating));
        holder.downloads.setText(app.totalDownload);
        ImageLoader.getInstance().displayImage(MyApplication.appsUrl + app.iconName, new ImageViewAware(holder.icon), iconOptions, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AppsActivity.safedkStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.appId)));
                } catch (ActivityNotFoundException e) {
                    AppsActivity.safedkStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.appId)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks up the four views once per row, so binds don't search the layout again.
     */
    static final class AppHolder extends RecyclerView.ViewHolder {

        final ImageView icon;
        final TextView name, rating, downloads;

        AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.appIcon);
            name = itemView.findViewById(R.id.appName);
            rating = itemView.findViewById(R.id.appRating);
            downloads = itemView.findViewById(R.id.appDownloads);
        }
    }
}
