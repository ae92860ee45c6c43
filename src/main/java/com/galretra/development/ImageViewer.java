/*
 * Shows one wallpaper at a time from the shared MainActivity.items list through Universal Image
 * Loader, and runs banner and interstitial ads for the network selected in MyApplication around
 * that browsing. onCreate reads the starting URL and position from the intent, starts ad loading,
 * and shows the first image; next and prev then move currentPosition through the list, step over
 * placeholder entries that are not images, and hand the index to loadImage. Each move made while
 * no countdown is pending raises adCounter, and once it reaches
 * MyApplication.intervalInterstitialView a per-network show method runs a countdown with toasts
 * before showing the interstitial, with adPending keeping countdowns from overlapping. When
 * MyApplication.showAdOnBackToHome is set, the interstitial is offered from onBackPressed instead.
 * Failed loads retry on timers or handlers that check isDestroyed first, and state is shared
 * through static fields of MyApplication, MainActivity and AppOpenAdManager.
 */
package com.galretra.development;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.NoYouFall.franceteamwpp.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.concurrent.TimeUnit;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import common.AppState;
import common.ImageItem;
import support.UnityLoadListener;
import common.AdMobBannerListener;
import common.StartAppAdListener;
import common.UnityShowListener;
import common.AdMobFullScreenCallback;
import common.StartAppBannerListener;
import common.MaxBannerListener;

/**
 * Full-screen viewer for one image in MainActivity.items, with next and previous navigation.
 * Banners and interstitials come from the network named by MyApplication.adType ("admob",
 * "startapp", "applovin" or "unity"); any other value hides the ad area.
 */
public class ImageViewer extends AppCompatActivity {

    public static final int DUMMY_INDEX = 0;
    /**
     * Each of adMobTimer, startAppTimer, appLovinTimer and unityTimer is set only while its
     * pre-show countdown runs and is nulled when the countdown finishes or is cancelled.
     * onBackPressed reads exactly these fields to decide whether back is held or cancels the
     * countdown. loadDelayTimer is the AdMob start-up delay created in onCreate, nulled when it
     * finishes or is cancelled.
     */
    public CountDownTimer adMobTimer, startAppTimer, appLovinTimer, unityTimer, loadDelayTimer;
    /**
     * countdownToast is created in showAdMobInterstitial and reused so each tick swaps the text of
     * one toast instead of stacking new ones; onBackPressed reuses it for "Ad canceled". waitToast
     * is the centred notice shown when MyApplication.cannotBack holds back during a countdown.
     */
    public Toast countdownToast, waitToast;
    /**
     * Set by the load callback and cleared on a failed load; both the countdown finish and
     * onBackPressed null-check it before showing.
     */
    public InterstitialAd adMobInterstitial;
    public StartAppAd startAppAd;
    /**
     * Replaced by a new instance on every loadAppLovinInterstitial call, so readiness checks see
     * the most recent request.
     */
    public MaxInterstitialAd appLovinInterstitial;
    /**
     * Rebuilt on each Unity banner retry; onDestroy destroys whichever instance is current.
     */
    public BannerView unityBanner;
    public ZoomableImageView imageView;
    public ProgressBar loadingBar;
    public Button nextButton, prevButton;
    /**
     * URL of the image on screen; loadImage overwrites it on every move, and the wallpaper menu
     * item passes it on.
     */
    public String imageUrl;
    /**
     * Built once in onCreate and reused by loadImage, so every image gets the same caching and
     * decoding settings.
     */
    public DisplayImageOptions imageOptions;
    /**
     * bannerRequested lets the AdMob load-delay timer request its banner on one tick only.
     * adMobReady turns true after an AdMob interstitial loads and adMobFailed after a failed load;
     * showAdMobInterstitial reads both to decide between a countdown and an adCounter change.
     */
    public boolean bannerRequested = false,
            adMobReady = false,
            adMobFailed = false;
    /**
     * Outer ad strip; it is set to GONE when the network name is unrecognised or the AdMob click
     * cap is reached.
     */
    public LinearLayout adLayout;
    public com.google.android.gms.ads.AdView adMobBanner;
    /**
     * Frame that receives banner views; its measured width sizes the AdMob adaptive banner, and
     * clearNativeAds empties it.
     */
    public FrameLayout adContainer;
    public Banner startAppBanner;
    public MaxAdView appLovinBanner;
    /**
     * currentPosition is the index into MainActivity.items of the entry on screen, and maxPosition
     * is the last valid index. adCounter counts moves since the interstitial interval last
     * restarted. appLovinRetryCount is the backoff exponent for AppLovin reloads, and
     * bannerRetryCount counts Unity banner failures before the AdMob fallback.
     */
    public int currentPosition,
            adCounter = 0,
            maxPosition = 0,
            appLovinRetryCount,
            bannerRetryCount;
    /**
     * Only the toast's starting text; the first countdown tick replaces it with the live number of
     * seconds.
     */
    public String toastMessage = "Ad will be shown in 5 seconds";
    /**
     * adPending is true from the start of any interstitial countdown until its onFinish; meanwhile
     * next and prev leave adCounter alone and no second countdown starts. While countdownPaused is
     * true, the AdMob ticks skip showing the toast. unityAdReady mirrors the last Unity
     * interstitial load result.
     */
    public boolean adPending = false,
            countdownPaused,
            unityAdReady = false;
    /**
     * Counts consecutive AdMob interstitial load failures; a successful load resets it to 0.
     */
    public int adMobRetryCount = 0;

    /**
     * Sets up a full-screen window and toolbar, starts ads for the configured network, wires the
     * tap-to-toggle controls and displays the image named in the intent extras.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole window; it is set before the content view is
        // inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.image_viewer);

        Toolbar toolbar = findViewById(R.id.toolbar_view);
        // Empty title, so the toolbar shows only the up arrow and the menu.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Guarded because getSupportActionBar returns null when no action bar is installed; here
        // it is the toolbar set just above.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Indikator maxPosition sebagai posisi gambar terakhir
        // dan posisi gambar terakhir adalah terletak setelah
        // gambar pertama dan belum tentu sama dengan jumlah gambar yang ada.
        // Cara hitungnya adalah sebagai berikut.
        maxPosition = MainActivity.items.size() - 1;

        // Inisialisasi progress bar ketika loading.
        loadingBar = findViewById(R.id.loadImage);

        adLayout = findViewById(R.id.layoutAdViewer);
        // Looked up with an id from the AppLovin SDK's resource class rather than the app's own R.
        adContainer = findViewById(com.applovin.sdk.R.id.ad_view_container);

        // Pengecekan kategori iklan yang akan digunakan.
        if (MyApplication.adType.equals("admob")) {

            // AdMob ads are requested only while totalAdClick is below maxTotalAdClick. At or
            // above it, the ad area is hidden.
            if (MyApplication.maxTotalAdClick > MyApplication.totalAdClick) {
                // Menjalankan timer yang memuat banner saat tick dan
                // memuat interstitial saat selesai.
                loadDelayTimer = new CountDownTimer(MyApplication.loadInterstitialViewAfter, 1000) {
                    // Ticks once a second. The banner is requested partway through; the
                    // interstitial is loaded only when the full loadInterstitialViewAfter has
                    // passed.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Ticks arrive about once a second, the first right after start. Example:
                        // with loadInterstitialViewAfter 10000 ms and loadBannerViewAfter 3000 ms,
                        // the banner condition first holds when 7000 ms or less remain, about 3 s
                        // in, and the interstitial loads at 10 s.
                        System.out.println("CEK TIMER ONTICK");

                        // Kondisi untuk request banner.
                        if (millisUntilFinished <= MyApplication.loadInterstitialViewAfter - MyApplication.loadBannerViewAfter && !bannerRequested) {
                            System.out.println("CEK TIMER ONTICK - LOAD BANNER");

                            // Posted to the container's message queue so the banner is built on
                            // the UI thread after pending layout work; if the container still
                            // reports width 0, loadAdMobBanner falls back to the screen width.
                            adContainer.post(new Runnable() {
                                @RequiresApi(api = Build.VERSION_CODES.R)
                                @Override
                                public void run() {
                                    // Checked again when the runnable runs, since totalAdClick may
                                    // have risen after the timer started.
                                    if (MyApplication.maxTotalAdClick > MyApplication.totalAdClick) {
                                        loadAdMobBanner(ImageViewer.this);
                                    } else adLayout.setVisibility(View.GONE);
                                }
                            });

                            // Set at once rather than inside the runnable, so ticks arriving
                            // before the runnable runs do not post a second request.
                            bannerRequested = true;
                        }
                    }

                    @Override
                    public void onFinish() {

                        // Kondisi untuk request interstitial.
                        System.out.println("CEK TIMER FINISH");

                        loadAdMobInterstitial();

                        // Nulled so onBackPressed no longer sees a pending load delay.
                        loadDelayTimer.cancel();
                        loadDelayTimer = null;
                    }
                }.start();
            } else {
                adLayout.setVisibility(View.GONE);
            }
        } else if (MyApplication.adType.equals("startapp")) {
            // StartApp loads its interstitial and banner together; the banner receives this
            // activity through its listener and is not placed in adContainer here.
            loadStartAppAd();
            startAppBanner = new Banner(this, new StartAppBannerListener(ImageViewer.this));
            startAppBanner.setGravity(Gravity.CENTER);
            startAppBanner.loadAd();

        } else if (MyApplication.adType.equals("applovin")) {
            loadAppLovinInterstitial();
            // AppLovin loads both ad kinds at once; the banner fills the container's width and
            // wraps its height.
            appLovinBanner = new MaxAdView(MyApplication.applovinBannerView, this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            appLovinBanner.setLayoutParams(layoutParams);
            appLovinBanner.setGravity(Gravity.CENTER);
            appLovinBanner.setListener(new MaxBannerListener(ImageViewer.this));
            appLovinBanner.loadAd();
        } else if (MyApplication.adType.equals("unity")) {
            // Unity loads both ad kinds at once; each has its own retry timer on failure.
            loadUnityInterstitial();
            loadUnityBanner();
        } else adLayout.setVisibility(View.GONE);

        // Button yang menunjuk pada gambar berikutnya (kanan).
        nextButton = findViewById(R.id.btnNext);
        // Button yang menunjuk pada gambar sebelumnya (kiri).
        prevButton = findViewById(R.id.btnPrev);

        // setHomeButtonEnabled makes the up arrow clickable. Its press arrives in
        // onOptionsItemSelected as android.R.id.home and is routed through onBackPressed, so the
        // same ad rules apply to both.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Inisialisasi beberapa opsi untuk gambar
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // These placeholder drawables show while loading and after a failure.
        builder.showImageOnLoading(R.drawable.ic_menu_camera);
        builder.showImageOnFail(R.drawable.ic_menu_gallery);
        // Cached in memory and on disk, so moving back to an image already seen skips the
        // download.
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        // NONE_SAFE keeps the original size and scales down only where the bitmap would exceed the
        // maximum texture size, so the zoomable view gets full resolution.
        builder.imageScaleType(ImageScaleType.NONE_SAFE);
        // ARGB_8888 uses four bytes per pixel, keeping full colour at the cost of memory.
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        // Honours EXIF orientation so rotated photos display upright.
        builder.considerExifParams(true);
        builder.displayer(new SimpleBitmapDisplayer());
        imageOptions = builder.build();

        // Inisialisasi layout yang digunakan untuk gambar utama.
        imageView = findViewById(R.id.IMAGEID);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's visibility decides the new state, and both buttons follow it, so
                // the three views always switch together.
                if (toolbar.getVisibility() == View.VISIBLE) {
                    toolbar.setVisibility(View.GONE);
                    prevButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                }
            }
        });

        Intent i = getIntent();

        // Mengambil extras yang diteruskan dari activity sebelumnya berupa
        // posisi gambar yang ingin dilihat dan lainnya.
        Bundle extras = i.getExtras();
        // Without extras, imageUrl is null and currentPosition keeps its default of 0; with
        // extras, a missing POSITION key also yields 0.
        if (extras == null) {
            imageUrl = null;
        } else {
            imageUrl = extras.getString("IMAGE_URL");
            currentPosition = extras.getInt("POSITION");
        }

        // The loader is a process-wide singleton that must be initialised before the displayImage
        // calls here and in loadImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this.getApplicationContext()));

        // The first image comes straight from the IMAGE_URL extra; later images are built by
        // loadImage from the list entry. The listener hides and disables both buttons while a load
        // runs and restores them on success or failure, so navigation cannot start a second load
        // mid-way.
        ImageLoader.getInstance().displayImage(imageUrl, new ImageViewAware(imageView), imageOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Toast.makeText(ImageViewer.this, "Loading failed", Toast.LENGTH_LONG).show();
                loadingBar.setVisibility(View.GONE);
                // Mengaktifkan dan membuat button terlihat kembali meskipun gambar gagal dimuat.
                nextButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                prevButton.setEnabled(true);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                loadingBar.setVisibility(View.GONE);
                // Mengaktifkan dan membuat button terlihat ketika gambar berhasil diletakkan pada layout.
                nextButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                prevButton.setEnabled(true);
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // Menginisialisasi progress bar dan mengatur agar terlihat secara default ketika memuat gambar()
                loadingBar.setVisibility(View.VISIBLE);
                // Menonaktifkan dan membuat button tidak terlihat ketika memuat gambar()
                nextButton.setVisibility(View.GONE);
                prevButton.setVisibility(View.GONE);
                nextButton.setEnabled(false);
                prevButton.setEnabled(false);
            }
        });
    }

    /**
     * Static and given the viewer explicitly, so the Unity banner retry path can call it as an
     * AdMob fallback. It sizes an anchored adaptive banner to the container width in dp and starts
     * the request; AdMobBannerListener receives the viewer for the load results.
     */
    public static void loadAdMobBanner(ImageViewer viewer) {
        viewer.adMobBanner = new com.google.android.gms.ads.AdView(viewer);
        viewer.adMobBanner.setAdUnitId(MyApplication.admobBannerView);
        AdSize adSize;
        // Below API 30 the window manager's default display is used; from API 30 on, the
        // activity's own display.
        Display display = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                ? viewer.getWindowManager().getDefaultDisplay()
                : viewer.getDisplay();
        @SuppressLint({"NewApi", "LocalSuppress"})
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Example: a container 1080 px wide at a density of 2.75 gives (int)(1080 / 2.75) = 392
        // dp. The SDK then picks the banner height for that width in the current orientation.
        float adWidthPixels = viewer.adContainer.getWidth();
        // The width is 0 before the container has been laid out; the full display width is used
        // then.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(viewer, adWidth);
        viewer.adMobBanner.setAdSize(adSize);
        viewer.adMobBanner.setAdListener(new AdMobBannerListener(viewer));
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        viewer.adMobBanner.loadAd(adRequest);
    }

    public final void clearNativeAds() {

        // Runs only once the click cap is reached. It then drops AdMob native entries from the
        // shared list, keeping currentPosition on the shown image and maxPosition on the last
        // entry, removes the banner and hides the ad area.
        if (MyApplication.maxTotalAdClick <= MyApplication.totalAdClick) {

            if (MainActivity.items != null) {
                for (int i = 0; i < MainActivity.items.size(); i++) {
                    if (MainActivity.items.get(i) instanceof NativeAd) {
                        // Example: items [A, Ad1, B, Ad2, C] with currentPosition 4 on C. Removing
                        // Ad1 at i 1 lowers currentPosition to 3, and removing Ad2 at i 2 lowers
                        // it to 2; the list ends as [A, B, C], with C still at index 2.
                        MainActivity.items.remove(i);
                        if (i < currentPosition) currentPosition--;
                        // Steps i back so the entry that shifted into slot i is checked on the
                        // next pass.
                        i--;
                    }
                }
                // Only AdMob NativeAd entries are dropped; other placeholder types remain, and
                // next and prev keep stepping over them.
                maxPosition = MainActivity.items.size() - 1;
            }

            if (adContainer != null) {
                // Dropping the reference makes onPause, onResume and onDestroy skip the removed
                // banner.
                adMobBanner = null;
                adContainer.removeAllViews();
            }

            adLayout.setVisibility(View.GONE);
        }
    }

    public final void loadUnityBanner() {
        // Each call builds a fresh, dynamically sized Unity banner, so a retry replaces the
        // earlier instance in unityBanner.
        unityBanner = new BannerView(ImageViewer.this, "Banner_View", UnityBannerSize.getDynamicSize(ImageViewer.this));

        // Load the banner
        unityBanner.load();

        // Set the listener for banner lifecycle events
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {

                // On load, the container shrinks to wrap the banner's width so the banner sits
                // centred instead of stretched.
                ViewGroup.LayoutParams layoutContainer = adContainer.getLayoutParams();
                layoutContainer.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                adContainer.setLayoutParams(layoutContainer);

                ViewGroup.LayoutParams layoutBackground = adLayout.getLayoutParams();
                // Only MarginLayoutParams carry a top margin. The 3 dp converts to pixels for the
                // current density; for example, 3 × 2.75 = 8 px after the int cast.
                if (layoutBackground instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutBackground).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
                }
                adLayout.setBackground(null);
                adLayout.setLayoutParams(layoutBackground);

                // Center the banner horizontally and vertically within its parent FrameLayout
                bannerView.setGravity(Gravity.CENTER);

                if (adContainer != null) {
                    adLayout.setBackgroundColor(Color.BLACK);
                    adContainer.removeAllViews(); // Bersihkan konten sebelumnya jika ada
                    adContainer.addView(bannerView); // Tambahkan bannerView ke adContainer
                }
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                System.out.println("UNITY_CEK BANNER : " + errorInfo.errorMessage);

                // Reload the banner after a delay
                CountDownTimer unityTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.R)
                    @Override
                    public void onFinish() {
                        // Checked first because the timer can outlive the activity; without this
                        // check a banner would be built for a finished screen.
                        if (isDestroyed()) return;
                        // Example with unityWithAdmob set: the first failure makes
                        // bannerRetryCount 1 and retries Unity, and the second makes it 2 and
                        // switches to an AdMob banner. Without that flag, Unity retries every 3 s
                        // with no limit.
                        if (MyApplication.adType.equals("unity") && MyApplication.unityWithAdmob) {
                            bannerRetryCount++;
                            if (bannerRetryCount < 2) {
                                System.out.println("TRY_LOAD VIEW UNITY " + bannerRetryCount);
                                loadUnityBanner();
                            } else {
                                System.out.println("TRY_LOAD VIEW ADMOB " + bannerRetryCount);
                                loadAdMobBanner(ImageViewer.this);
                            }
                        } else loadUnityBanner();
                    }
                };
                unityTimer.start();
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
            }
        });
    }

    /**
     * Requests an AdMob interstitial; the result lands in adMobInterstitial and in the ready,
     * failed and retry fields.
     */
    public final void loadAdMobInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        InterstitialAd.load(this, MyApplication.admobInterstitialView, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        super.onAdLoaded(adMobInterstitial);

                        // Memindahkan interstialAd yang telah dibuat ke interstitialAd
                        // yang global.
                        adMobInterstitial = interstitialAd;
                        adMobReady = true;
                        adMobRetryCount = 0;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        adMobInterstitial = null;
                        adMobFailed = true;
                        // Retries immediately, once: the first failure makes the count 1 and
                        // reloads, and the second makes it 2 and stops. adMobFailed remains set
                        // afterwards.
                        adMobRetryCount += 1;
                        if (adMobRetryCount < 2) {
                            loadAdMobInterstitial();
                        }
                    }
                });
    }

    public final void loadAppLovinInterstitial() {
        // Creates a new AppLovin interstitial, starts loading it, and sets a listener that tracks
        // retries; showAppLovinAd later replaces this listener with its own.
        appLovinInterstitial = new MaxInterstitialAd(MyApplication.applovinInterstitialView, this);
        appLovinInterstitial.loadAd();
        appLovinInterstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
                appLovinRetryCount = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

                System.out.println("CEK APPLOVIN VIEWER DISPLAY 1");
            }

            @Override
            public void onAdHidden(MaxAd ad) {

                System.out.println("CEK APPLOVIN VIEWER HIDDEN 1");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

                // Interstitial ad failed to load.
                System.out.println("CEK APPLOVIN VIEWER 1A : " + error.getMessage());
                appLovinRetryCount++;
                // Exponential backoff: retry 1 waits 2 s and retry 2 waits 4 s; from retry 6 on
                // the exponent is capped at 6, giving 64 s. A successful load resets the count.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, appLovinRetryCount)));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed reload reuses the same instance and is skipped once the
                        // activity is destroyed.
                        if (!isDestroyed()) appLovinInterstitial.loadAd();
                    }
                }, delayMillis);

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                System.out.println("CEK APPLOVIN VIEWER FAIL DISPLAY : " + error.getMessage());
                // A failed display reloads at once, without the backoff.
                appLovinInterstitial.loadAd();
            }
        });
    }

    public final void loadStartAppAd() {
        // Replaces the field on each call, so showStartAppAd and onBackPressed check the latest
        // request.
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {

            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // StartApp retries every 15 s until the viewer is destroyed, and each retry
                // creates a new StartAppAd.
                CountDownTimer startAppTimer = new CountDownTimer(15000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if (!isDestroyed()) loadStartAppAd();
                    }
                };
                startAppTimer.start();
            }
        });
    }

    /**
     * Loads the Unity interstitial placement. Only unityAdReady records the outcome, and the show
     * paths check it.
     */
    public final void loadUnityInterstitial() {

        IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                unityAdReady = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                unityAdReady = false;

                // Unity retries every 5 s until the viewer is destroyed. unityAdReady stays false
                // until a load succeeds.
                CountDownTimer unityTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if (!isDestroyed()) loadUnityInterstitial();
                    }
                };
                unityTimer.start();
            }
        };
        // The show calls in showUnityInterstitial and onBackPressed use this same placement id, so
        // they can only show what this call loaded.
        UnityAds.load("Interstitial_View", loadListener);
    }


    /**
     * Starts the AdMob countdown when an ad is loaded and none is pending. Otherwise, a recorded
     * load failure resets adCounter to 0 so the interval starts over, and a still-loading ad
     * raises adCounter once more on top of the rise in next or prev.
     */
    public final void showAdMobInterstitial() {

        // Recreated on every call, even when no countdown starts; onBackPressed touches it only
        // after a countdown has begun.
        countdownToast = Toast.makeText(ImageViewer.this, toastMessage, Toast.LENGTH_SHORT);

        if (adMobReady && !adPending) {
            adPending = true;
            // 5200 ms with one-second ticks; the 200 ms margin keeps the first tick reading 5
            // rather than 4.
            adMobTimer = new CountDownTimer(5200, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (adMobInterstitial != null) {
                        if (!countdownPaused) {
                            // The cast binds to millisUntilFinished before the integer division,
                            // so 4180 ms shows as 4 and 3990 ms as 3.
                            countdownToast.setText("Ad will be shown in " + (int) millisUntilFinished / 1000 + " seconds");
                            countdownToast.setDuration(Toast.LENGTH_SHORT);
                            countdownToast.show();
                        }
                        // Shown only if a tick lands in the final second.
                        if (millisUntilFinished <= 1000) {
                            Toast.makeText(ImageViewer.this, "Ad shown", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFinish() {

                    // The click cap is checked again at finish, because totalAdClick can change
                    // during the countdown.
                    if (MyApplication.maxTotalAdClick > MyApplication.totalAdClick) {
                        if (adMobInterstitial != null) {
                            SpecialsBridge.interstitialAdShow(adMobInterstitial, ImageViewer.this);
                        }
                    }

                    if (adMobInterstitial != null) {
                        // Set after the show call; AdMobFullScreenCallback receives the activity
                        // for the full-screen events.
                        adMobInterstitial.setFullScreenContentCallback(new AdMobFullScreenCallback(ImageViewer.this));
                    }

                    // Clearing these lets next and prev count again and tells onBackPressed the
                    // countdown is over.
                    adPending = false;
                    countdownToast.cancel();
                    adMobTimer = null;
                }
            }.start();
        } else if (adMobFailed) adCounter = 0;
        else adCounter++;
    }

    /**
     * Same countdown shape as AdMob, but 5250 ms long with a new long toast on every tick. When
     * the ad is not ready, the interval restarts and a new interstitial is requested; when it is
     * ready but another countdown is pending, nothing happens.
     */
    public final void showAppLovinInterstitial() {


        if (appLovinInterstitial.isReady() && !adPending) {
            adPending = true;
            appLovinTimer = new CountDownTimer(5250, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Toast.makeText(ImageViewer.this, "Ad will be shown in " + (int) millisUntilFinished / 1000 + " seconds", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFinish() {

                    Toast.makeText(ImageViewer.this, "Ad shown", Toast.LENGTH_LONG).show();

                    // showAppLovinAd checks readiness again at the moment of showing.
                    showAppLovinAd();

                    adPending = false;
                    appLovinTimer.cancel();
                    appLovinTimer = null;
                }
            }.start();
        } else if (!appLovinInterstitial.isReady()) {
            adCounter = 0;
            loadAppLovinInterstitial();
        }

    }

    /**
     * Mirrors showAppLovinInterstitial for the StartApp interstitial; an ad that is not ready
     * triggers a fresh StartAppAd request through loadStartAppAd.
     */
    public final void showStartAppAd() {

        if (startAppAd.isReady() && !adPending) {

            adPending = true;
            startAppTimer = new CountDownTimer(5250, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Toast.makeText(ImageViewer.this, "Ad will be shown in " + (int) millisUntilFinished / 1000 + " seconds", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFinish() {

                    Toast.makeText(ImageViewer.this, "Ad shown", Toast.LENGTH_LONG).show();
                    // StartAppAdListener receives the activity for the display events.
                    startAppAd.showAd(new StartAppAdListener(ImageViewer.this));

                    adPending = false;
                    startAppTimer.cancel();
                    startAppTimer = null;
                }
            }.start();
        } else if (!startAppAd.isReady()) {
            adCounter = 0;
            loadStartAppAd();
        }

    }

    /**
     * Unity version of the countdown; readiness comes from unityAdReady instead of asking the SDK.
     */
    public final void showUnityInterstitial() {
        if (unityAdReady && !adPending) {
            adPending = true;
            unityTimer = new CountDownTimer(5250, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Toast.makeText(ImageViewer.this, "Ad will be shown in " + (int) millisUntilFinished / 1000 + " seconds", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFinish() {

                    Toast.makeText(ImageViewer.this, "Ad shown", Toast.LENGTH_LONG).show();

                    // Checked again at finish because a failed reload during the countdown sets
                    // unityAdReady to false.
                    if (unityAdReady) {
                        UnityAds.show(ImageViewer.this, "Interstitial_View", new UnityShowListener(ImageViewer.this));
                    } else if (MyApplication.showAdOnBackToHome) {
                        finish();
                    } else {
                        loadUnityInterstitial();
                    }

                    adPending = false;
                    unityTimer.cancel();
                    unityTimer = null;
                }
            }.start();
        } else if (!unityAdReady) {
            adCounter = 0;
            loadUnityInterstitial();
        }
    }

    /**
     * Moves forward one entry, wrapping from the last index to 0, and may start an interstitial
     * countdown first.
     */
    public void next(View v) {

        // Menambah indikator selector gambar.
        currentPosition++;
        // Menambah indikator counter iklan, juga merupakan jumlah gambar yang telah dilihat.
        if (!adPending) adCounter++;

        // Navigation triggers ads only when back-to-home mode is off, and AdMob is further gated
        // by the click cap. adCounter is not reset here, so once the interval is reached, each
        // further move tries again until a show path resets it.
        if (!MyApplication.showAdOnBackToHome && adCounter >= MyApplication.intervalInterstitialView) {
            if (MyApplication.adType.equals("admob")) {
                if (MyApplication.maxTotalAdClick > MyApplication.totalAdClick)
                    showAdMobInterstitial();
            } else if (MyApplication.adType.equals("startapp")) {
                showStartAppAd();
            } else if (MyApplication.adType.equals("applovin")) {

                showAppLovinInterstitial();
            } else if (MyApplication.adType.equals("unity")) {
                showUnityInterstitial();
            }
        }
        // Memeriksa posisi dari gambar untuk menentukan gambar
        // selanjutnya. Posisi yang berisi iklan dilewati.
        if (currentPosition <= maxPosition)
            if (MainActivity.items.get(currentPosition) instanceof NativeAd ||
                    MainActivity.items.get(currentPosition) instanceof NativeAdDetails ||
                    MainActivity.items.get(currentPosition) instanceof MaxNativeAdView ||
                    MainActivity.items.get(currentPosition) instanceof String) {
                // Example: items [Img0, Img1, NativeAd, Img3] with maxPosition 3; next from 1
                // lands on 2, a placeholder, and moves on to 3. With items [Img0, Img1, NativeAd],
                // next from 1 reaches 2, steps to 3 and wraps to 0.
                currentPosition = currentPosition + 1;
                if (currentPosition > maxPosition)
                    currentPosition = 0;
            }
        // maxPosition is the last index of MainActivity.items, set in onCreate and again when
        // clearNativeAds removes entries.
        if (currentPosition > maxPosition)
            currentPosition = 0;

        System.out.println("CEK POSISI NEXT : " + currentPosition);

        // Menggunakan currentPosition untuk mengatur posisi gambar selanjutnya.
        loadImage(currentPosition);
    }


    /**
     * Shows the AppLovin interstitial if it is ready and installs a listener that handles what
     * follows. It is used by the countdown in navigation mode and called directly by onBackPressed
     * in back-to-home mode.
     */
    public final void showAppLovinAd() {

        if (appLovinInterstitial.isReady()) {
            appLovinInterstitial.showAd();
            // Replaces the loading listener set in loadAppLovinInterstitial, so from here on this
            // instance's load failures follow the rules below instead of the backoff.
            appLovinInterstitial.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("CEK APPLOVIN VIEWER DISPLAY 2");
                    // isAdShowing is raised while the interstitial is on screen and lowered when
                    // it is hidden; adCounter restarts at display time.
                    AppOpenAdManager.isAdShowing = true;
                    adCounter = 0;
                }

                @Override
                public void onAdHidden(MaxAd ad) {

                    System.out.println("CEK APPLOVIN VIEWER HIDDEN 2");
                    // In back-to-home mode this ad was opened by the back press, so hiding it
                    // completes the exit, after recording 1 in AppState.resultCode. Otherwise a
                    // fresh interstitial is loaded for the next interval.
                    if (MyApplication.showAdOnBackToHome) {
                        AppState.resultCode = 1;
                        finish();
                    } else {
                        loadAppLovinInterstitial();
                    }
                    AppOpenAdManager.isAdShowing = false;

                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // Interstitial ad failed to load.
                    System.out.println("CEK APPLOVIN VIEWER 1 : " + error.getMessage());
                    // Failures end the same way: finish in back-to-home mode so back still leaves,
                    // otherwise reload.
                    if (MyApplication.showAdOnBackToHome) {
                        finish();
                    } else {
                        loadAppLovinInterstitial();
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    System.out.println("CEK APPLOVIN VIEWER 2 : " + error.getMessage());
                    if (MyApplication.showAdOnBackToHome) {
                        finish();
                    } else {
                        loadAppLovinInterstitial();
                    }
                }
            });
        } else if (MyApplication.showAdOnBackToHome) {
            finish();
        } else {
            loadAppLovinInterstitial();
        }
    }

    /*
     *   Event button back, disimpan agar dapat ditampilkan iklan sebelum kembali ke screen
     *   sebelumnya.
     */

    @Override
    public final void onBackPressed() {

        System.out.println("CEK TOMBOL BACK");

        // With showAdOnBackToHome set, back shows the interstitial once adCounter reaches the
        // interval instead of finishing here. Below the interval, or when no ad is ready, the
        // activity finishes directly.
        if (MyApplication.showAdOnBackToHome) {
            if (adCounter >= MyApplication.intervalInterstitialView) {
                if (MyApplication.adType.equals("admob")) {
                    // In back-to-home mode, AdMob shows the loaded ad while under the click cap
                    // and finishes at once otherwise. This method does not finish after showing.
                    if (MyApplication.maxTotalAdClick > MyApplication.totalAdClick) {
                        if (adMobInterstitial != null) {
                            SpecialsBridge.interstitialAdShow(adMobInterstitial, ImageViewer.this);
                        } else {
                            finish();
                        }
                        if (adMobInterstitial != null) {
                            adMobInterstitial.setFullScreenContentCallback(new AdMobFullScreenCallback(ImageViewer.this));
                        }
                    } else {
                        finish();
                    }
                } else if (MyApplication.adType.equals("startapp")) {

                    // StartApp shows the ad when it is ready; otherwise back finishes directly.
                    if (startAppAd.isReady()) {
                        startAppAd.showAd(new StartAppAdListener(ImageViewer.this));
                    } else {
                        finish();
                    }
                } else if (MyApplication.adType.equals("applovin")) {
                    // showAppLovinAd finishes the activity itself when no ad is ready in this
                    // mode.
                    showAppLovinAd();
                } else if (MyApplication.adType.equals("unity")) {
                    if (unityAdReady) {
                        UnityAds.show(ImageViewer.this, "Interstitial_View", new UnityShowListener(ImageViewer.this));
                    } else if (MyApplication.showAdOnBackToHome) {
                        finish();
                    } else {
                        loadUnityInterstitial();
                    }
                }
            } else {
                finish();
            }
        } else {
            // While any interstitial countdown runs, back is either refused (cannotBack) or
            // cancels every timer, including the load delay, and leaves. A running loadDelayTimer
            // alone does not count as a countdown here.
            if (adMobTimer != null || startAppTimer != null || appLovinTimer != null || unityTimer != null) {
                // cannotBack keeps the user on the screen until the countdown's onFinish clears
                // the timer field.
                if (MyApplication.cannotBack) {
                    waitToast = Toast.makeText(ImageViewer.this, "Please wait...", Toast.LENGTH_LONG);
                    waitToast.setGravity(Gravity.CENTER, 0, 0);
                    waitToast.show();
                } else {
                    // countdownToast exists whenever adMobTimer is set, since
                    // showAdMobInterstitial creates the toast before starting the timer.
                    if (adMobTimer != null) {
                        adMobTimer.cancel();
                        adMobTimer = null;
                        countdownToast.setText("Ad canceled");
                        countdownToast.setDuration(Toast.LENGTH_SHORT);
                        countdownToast.show();
                    }
                    // Cancelled before finishing so the AdMob load delay does not load an
                    // interstitial for a screen that is closing.
                    if (loadDelayTimer != null) {
                        System.out.println("CEK TOMBOL BACK CANCEL");
                        loadDelayTimer.cancel();
                        loadDelayTimer = null;
                    }
                    if (startAppTimer != null) {
                        startAppTimer.cancel();
                        startAppTimer = null;
                        System.out.println("CEK TOMBOL BACK NULL");
                    }
                    if (appLovinTimer != null) {
                        appLovinTimer.cancel();
                        appLovinTimer = null;
                        System.out.println("CEK TOMBOL BACK NULL");
                    }
                    if (unityTimer != null) {
                        unityTimer.cancel();
                        unityTimer = null;
                        System.out.println("CEK TOMBOL BACK NULL");
                    }

                    finish();
                }
            } else finish();
        }
    }

    /**
     * Inflates the wallpaper menu; returning true makes it show.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wallpaper, menu);
        return true;
    }

    /*
     *   Menentukan callback yang akan dipakai jika salah satu item menu option dipilih.
     */

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow goes through onBackPressed, so back-to-home ads and
                // countdown handling apply to it too.
                onBackPressed();
                return true;

            case R.id.set_wallpaper:
                // Fitur ini memungkinkan user menentukan wallpaper.
                Intent i = new Intent(getApplicationContext(), SetAsWallpaperActivity.class);
                // imageUrl tracks the image on screen, so the wallpaper screen receives the one
                // being viewed.
                i.putExtra("IMAGE_URL", imageUrl);
                startActivityWithLog(this, i);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onDestroy() {
        // Banners are destroyed before super.onDestroy, and each is null-checked because only the
        // configured network creates one.
        if (adMobBanner != null) adMobBanner.destroy();
        if (appLovinBanner != null) appLovinBanner.destroy();
        if (unityBanner != null) unityBanner.destroy();
        super.onDestroy();
    }


    /**
     * Moves back one entry, wrapping from index 0 to maxPosition, with the same counting and ad
     * gating as next.
     */
    public void prev(View v) {
        // Kurang 1 letak posisi dari variabel currentPosition
        if (currentPosition <= 0) currentPosition = maxPosition;
        else currentPosition--;
        if (!adPending) adCounter++;

        if (!MyApplication.showAdOnBackToHome && adCounter >= MyApplication.intervalInterstitialView) {
            if (MyApplication.adType.equals("admob")) {
                if (MyApplication.maxTotalAdClick > MyApplication.totalAdClick)
                    showAdMobInterstitial();
            } else if (MyApplication.adType.equals("startapp")) {
                showStartAppAd();
            } else if (MyApplication.adType.equals("applovin")) {

                showAppLovinInterstitial();
            } else if (MyApplication.adType.equals("unity")) {
                showUnityInterstitial();
            }
        }

        // Steps back over one placeholder. Example: items [Img0, NativeAd, Img2] with
        // currentPosition 2: the decrement gives 1, a placeholder, so it moves to 0. From 0, the
        // wrap above gives 2, an image, which is kept.
        if ((currentPosition <= maxPosition) && (currentPosition >= 0)) {
            if (MainActivity.items.get(currentPosition) instanceof NativeAd || MainActivity.items.get(currentPosition) instanceof NativeAdDetails || MainActivity.items.get(currentPosition) instanceof MaxNativeAdView || MainActivity.items.get(currentPosition) instanceof String) {
                currentPosition = currentPosition - 1;
            }
        } else if (currentPosition <= 0) {
            if (MainActivity.items.get(maxPosition) instanceof NativeAd ||
                    MainActivity.items.get(maxPosition) instanceof NativeAdDetails ||
                    MainActivity.items.get(maxPosition) instanceof MaxNativeAdView ||
                    MainActivity.items.get(maxPosition) instanceof String) {
                currentPosition = maxPosition - 1;
            } else currentPosition = maxPosition;
        }

        System.out.println("CEK POSISI PREV : " + currentPosition);

        loadImage(currentPosition);
    }

    /**
     * Builds the URL from the entry's imageId and MyApplication.wallpapersUrl. The entry must
     * be an ImageItem, or the cast throws ClassCastException.
     */
    public final void loadImage(int position) {
        // Meengambil id gambar dengan acuan array daftar wallpaper.
        String id = ((ImageItem) MainActivity.items.get(position)).imageId;

        // Mengonkatenasi string id gambar dengan string wallpapersUrl.
        imageUrl = MyApplication.wallpapersUrl + id;

        // Same listener as in onCreate; imageUrl is assigned before the request, so the wallpaper
        // menu sees the new URL.
        ImageLoader.getInstance().displayImage(imageUrl, new ImageViewAware(imageView), imageOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Toast.makeText(ImageViewer.this, "Loading failed", Toast.LENGTH_LONG).show();
                loadingBar.setVisibility(View.GONE);
                // Mengaktifkan dan membuat button terlihat kembali meskipun gambar gagal dimuat.
                nextButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                prevButton.setEnabled(true);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                loadingBar.setVisibility(View.GONE);
                // Mengaktifkan dan membuat button terlihat ketika gambar berhasil diletakkan pada layout.
                nextButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                prevButton.setEnabled(true);
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // Menginisialisasi progress bar dan mengatur agar terlihat secara default ketika memuat gambar()
                loadingBar.setVisibility(View.VISIBLE);
                // Menonaktifkan dan membuat button tidak terlihat ketika memuat gambar()
                nextButton.setVisibility(View.GONE);
                prevButton.setVisibility(View.GONE);
                nextButton.setEnabled(false);
                prevButton.setEnabled(false);
            }
        });
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the AdMob banner while the screen is hidden; onResume resumes it.
        if (adMobBanner != null) {
            adMobBanner.pause();
        }
        // Runs on every pause for AdMob, so that once totalAdClick reaches the cap, the native
        // entries are gone and the ad strip is hidden when the viewer comes back.
        if (MyApplication.adType.equals("admob")) clearNativeAds();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (adMobBanner != null) {
            adMobBanner.resume();
        }

        // Shows the Unity return placement when the pending flag is set on resume. Start,
        // completion and failure each clear the flag, so a later resume does not repeat the show.
        if (MyApplication.adType.equals("unity") && AppOpenAdManager.isUnityShowPending) {

            IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowStart(String placementId) {
                    System.out.println("UNITY_CEK : SHOW RETURN SUCCESS");
                    AppOpenAdManager.isAdShowing = true;
                    AppOpenAdManager.isUnityShowPending = false;
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    System.out.println("UNITY_CEK : HIDDEN RETURN");
                    AppOpenAdManager.isAdShowing = false;
                    AppOpenAdManager.isUnityShowPending = false;
                    // After completion or failure, the same placement is loaded again through
                    // UnityLoadListener, ready for the next return; isAdShowing is lowered only on
                    // completion.
                    UnityAds.load("Interstitial_Return", new UnityLoadListener(ImageViewer.this));
                }

                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    System.out.println("UNITY_CEK : SHOW RETURN FAILED");
                    System.out.println("UNITY_CEK : " + error.toString() + " | " + placementId + " | " + message);
                    AppOpenAdManager.isUnityShowPending = false;
                    UnityAds.load("Interstitial_Return", new UnityLoadListener(ImageViewer.this));
                }
            };

            UnityAds.show(this, "Interstitial_Return", showListener);
        }
    }

    // Logs the call, then starts the activity if an intent is given.
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Started from the given context, here the activity itself, so no new-task flag is needed.
        context.startActivity(intent);
    }
}
