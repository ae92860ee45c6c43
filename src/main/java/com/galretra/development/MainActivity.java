/*
 * Builds the home screen from MyApplication.wallpaperList, which SplashActivity fills before this
 * activity opens. onCreate turns that list into the static items list and shows it as a
 * three-column grid of thumbnails loaded through Universal Image Loader. A tap on a cell opens
 * ImageViewer with the full-size URL and the cell's position, which indexes the same items list.
 * The toolbar menu opens AppsActivity. The image loader is initialized before the adapter is set,
 * because binding a cell calls displayImage.
 */
package com.galretra.development;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.franceteamwpp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;

import org.json.JSONArray;

import common.ImageItem;

/** Home screen: the wallpapers as a grid of thumbnails; a tap opens one in ImageViewer. */
public class MainActivity extends AppCompatActivity {

    /** The entries ImageViewer walks: one ImageItem per wallpaper, in the server's order. */
    public static ArrayList<Object> items = new ArrayList<>();

    public RecyclerView wallpapersRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(MyApplication.appName);
        setSupportActionBar(toolbar);

        // The list is rebuilt on every create, so a recreated activity can't append the wallpapers
        // twice. A null wallpaperList stops the loop at once and leaves an empty grid.
        items = new ArrayList<>();
        JSONArray wallpapers = MyApplication.wallpaperList;
        for (int i = 0; wallpapers != null && i < wallpapers.length(); i++) {
            items.add(new ImageItem(wallpapers.optString(i)));
        }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        wallpapersRecyclerView = findViewById(R.id.recyclerViewWallpapers);
        // With three columns, item i sits in row i / 3 and column i % 3, so index 4 lands in row
        // 1, column 1.
        wallpapersRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        wallpapersRecyclerView.setAdapter(new ThumbnailAdapter());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.more_apps) {
            startActivity(new Intent(this, AppsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final DisplayImageOptions thumbnailOptions = DisplayImageOptions.createSimple();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass. The item_wallpaper root
            // is cast to ImageView at bind time, so that layout's root must be an ImageView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(MainActivity.this).inflate(R.layout.item_wallpaper, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String name = ((ImageItem) items.get(position)).imageId;
            // The thumbnail and the full image share the file name but come from different base
            // URLs: thumbnailsUrl here, and wallpapersUrl for the viewer.
            ImageLoader.getInstance().displayImage(MyApplication.thumbnailsUrl + name, new ImageViewAware((ImageView) holder.itemView), thumbnailOptions, null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, ImageViewer.class);
                    intent.putExtra("IMAGE_URL", MyApplication.wallpapersUrl + name);
                    // This is the index into the static items list, so the viewer can start at
                    // this entry.
                    intent.putExtra("POSITION", position);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
