/*
 * Shows one wallpaper, picked by position from the list that MainActivity.detailListSource
 * selects, and lets the user preview it with a clock overlay. From there the user can set it as
 * the home or lock screen wallpaper, save it as a JPEG, or mark it as a favorite through
 * FavoritesStore. onCreate reads the position, starts the ad loads and wires every button. It also
 * loads the same image URL into three ImageViews: a resized, blurred background, a full preview,
 * and a full-size overlay whose bitmap becomes the wallpaper. Banner, native and interstitial
 * networks are chosen separately from AdConfig strings, and the set and save paths call
 * showInterstitialAd when no IOException is thrown. Ad objects live in fields so that later loads
 * can destroy or replace earlier ones.
 */
package com.norraria.demon_wallpaper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSettings;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.norraria.demon_wallpaper.adapter.WallpaperAdapter;
import com.norraria.demon_wallpaper.adapter.WallpaperAdsAdapter;
import com.norraria.demon_wallpaper.config.AdConfig;
import com.norraria.demon_wallpaper.config.FavoritesStore;
import com.norraria.demon_wallpaper.model.Category;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DetailWallpaperActivity extends AppCompatActivity {
    public AdView bannerAdView;
    /**
     * Static, so it is shared by every instance of this activity; each onCreate replaces it with a
     * new MaxInterstitialAd bound to that activity, and showInterstitialAd reads it in both the
     * ADMOB failure path and the APPLOVIN case.
     */
    public static MaxInterstitialAd appLovinInterstitial;
    /**
     * Index into the list that MainActivity.detailListSource selects: 1 uses
     * WallpaperAdsAdapter.filteredWallpapers, 2 uses WallpaperAdapter.wallpapers. With any other
     * value no image is loaded and no favorite state is set.
     */
    public int position = 0;
    /**
     * wallpaperImage holds the resized, blurred background, wallpaperImage2 the tappable full
     * preview that saveWallpaperImage captures, and wallpaperImage3 the full-size overlay whose
     * bitmap the home and lock buttons set as wallpaper.
     */
    public ImageView wallpaperImage,wallpaperImage2,wallpaperImage3, favorite;
    public ProgressBar progressBar;
    public LinearLayout mclock;
    /**
     * The AdMob native ad currently shown, kept so it can be destroyed when a newer one arrives.
     */
    public NativeAd adMobNativeAd;
    /**
     * Null until the preload in onCreate succeeds, and null again after a failed preload;
     * showInterstitialAd shows it only when non-null and replaces it after each later successful
     * load.
     */
    public InterstitialAd adMobInterstitial;
    public RelativeLayout adContainer;
    /**
     * Replaced by loadUnityInterstitial on every call, so after a show this field points to a new
     * instance that is still loading.
     */
    public com.unity3d.mediation.InterstitialAd unityInterstitial;

    /**
     * The MAX native ad now displayed; onNativeAdLoaded destroys it through the loader before
     * storing the next one.
     */
    public MaxAd maxNativeAd;
    public MaxNativeAdLoader maxNativeAdLoader;
    public FrameLayout maxNativeAdContainer;
    public MaxNativeAdView maxNativeAdView;


    /**
     * Order matters here: setContentView must run before any findViewById, favoritesConfig must
     * exist before isFavorite runs at the end, and position must be read before any image or
     * favorite lookup indexes a list.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar; the color set below is black at alpha 0x44
        // (68 of 255, about 27% opaque), the same value the overlay's tap handler restores.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        //atur warna statusbar
        getWindow().setStatusBarColor(0x44000000);
        setContentView(R.layout.activity_detail_wallpaper);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Created before any click handler or isFavorite call reads favoritesConfig; every
        // favorites operation reloads the stored list through it instead of keeping a copy.
        favoritesConfig = new FavoritesStore();

        // get intent data
        Intent intentDetail = getIntent();
        Bundle getDataDetail = intentDetail.getExtras();
        // Intent extras win: a recreated activity receives the same Intent, so the saved position
        // is read only when the Intent had no extras at all. getInt returns 0 when extras exist
        // but lack the key, and with neither source position falls back to 1.
        if (getDataDetail != null) {
            position = getDataDetail.getInt("position");
        } else {
            if (savedInstanceState != null) {
                position = savedInstanceState.getInt("position");
            } else {
                position = 1;
            }
        }

        // Requests SET_WALLPAPER at runtime only when it is not already granted, under request
        // code 124.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SET_WALLPAPER}, 124);
        }

        // layAds is the container both banner paths add their view to, so it must be found before
        // the banner choice below.
        adContainer = findViewById(R.id.layAds);

        // Created first so that unityInterstitial is non-null whenever showInterstitialAd falls
        // back to Unity.
        loadUnityInterstitial();

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
            }
        } );
        // Starts loading right away so that isReady can be true by the time showInterstitialAd
        // runs.
        appLovinInterstitial = new MaxInterstitialAd(AdConfig.applovinInter, this);
        appLovinInterstitial.loadAd();

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        final AdRequest adRequest = new AdRequest(adRequestBuilder);
        // Preloads the AdMob interstitial with a plain request without keywords; the callbacks
        // only store or clear adMobInterstitial and show nothing.
        InterstitialAd.load(DetailWallpaperActivity.this, AdConfig.admobInterId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                DetailWallpaperActivity.this.adMobInterstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                adMobInterstitial = null;
            }
        });
        FacebookExtras facebookExtras = new FacebookExtras();
        facebookExtras.setNativeBanner(true);
        Bundle extrasBundleDetail = facebookExtras.build();
        AdRequest.Builder fbRequestBuilder = new AdRequest.Builder();
        fbRequestBuilder.addNetworkExtrasBundle(FacebookAdapter.class, extrasBundleDetail);
        fbRequestBuilder.build();

        // Banner network comes from AdConfig.selectAdsBanner. "UNITY" adds no banner, and an unknown
        // value adds nothing either.
        if (AdConfig.selectAdsBanner.equals("ADMOB")) {
            // This banner request carries the five AdConfig keywords and the Facebook
            // native-banner extras, the same keywords the native ad and the interstitial reload
            // use.
            FacebookExtras bannerExtras = new FacebookExtras();
            bannerExtras.setNativeBanner(true);
            Bundle extrasBundle = bannerExtras.build();
            AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder();
            bannerRequestBuilder.addKeyword(AdConfig.hpkAdmob1);
            bannerRequestBuilder.addKeyword(AdConfig.hpkAdmob2);
            bannerRequestBuilder.addKeyword(AdConfig.hpkAdmob3);
            bannerRequestBuilder.addKeyword(AdConfig.hpkAdmob4);
            bannerRequestBuilder.addKeyword(AdConfig.hpkAdmob5);
            bannerRequestBuilder.addNetworkExtrasBundle(FacebookAdapter.class, extrasBundle);
            AdRequest fbrequestBanner = new AdRequest(bannerRequestBuilder);

            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(AdConfig.admobBanner);
            adContainer.addView(bannerAdView);
            // Adaptive banner width in dp
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Width in dp is pixels divided by density, truncated: a 1080 px wide screen at
            // density 2.75 gives 392 dp, and the SDK picks the anchored adaptive height for that
            // width in the current orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(fbrequestBanner);

            bannerAdView.setAdListener(new DetailAdListener(this));
        } else if (AdConfig.selectAdsBanner.equals("UNITY")) {
            // No banner for Unity
        } else if (AdConfig.selectAdsBanner.equals("APPLOVIN")) {
            initAppLovinBanner();
        }

        final Dialog dialog_download = new Dialog(this);
        dialog_download.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_download.setContentView(R.layout.dialog_download);
        dialog_download.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_download.setCancelable(true);

        ImageView tutup = dialog_download.findViewById(R.id.tutup);
        LinearLayout llmain = dialog_download.findViewById(R.id.ll_main);
        LinearLayout lllock = dialog_download.findViewById(R.id.ll_lock);
        LinearLayout llboth = dialog_download.findViewById(R.id.ll_both);
        RelativeLayout relativeLayout = dialog_download.findViewById(R.id.layAds);
        // rl_download is the set-wallpaper panel: the setwallpaper icon shows it, btutup hides it,
        // and each of its three buttons hides it before starting work.
        RelativeLayout mrllayout = findViewById(R.id.rl_download);
        LinearLayout btll_home = findViewById(R.id.bll_home);
        LinearLayout btll_lockscreen = findViewById(R.id.bll_lockscreen);
        LinearLayout btll_download = findViewById(R.id.bll_download);
        ImageView btutup = findViewById(R.id.btutup);



        // The native ad network comes from AdConfig.selectAdsNative, separate from the banner
        // (selectAdsBanner) and interstitial (selectAdsInterstitial) choices. The AdMob and AppLovin
        // native loaders each call the other when their load fails.
        switch (AdConfig.selectAdsNative) {
            case "ADMOB":
                loadAdMobNativeAd();
                break;

            case "APPLOVIN":
                loadMaxNativeAd();
                break;

            default:
                // Do nothing for other networks.
                break;
        }


        btutup.setOnClickListener(new HideLayoutClickListener(mrllayout));
        btll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress bar is shown and the panel hidden before the delay; onTick is
                // empty, so the timer only defers onFinish by about 500 ms, running it on the main
                // thread.
                progressBar.setVisibility(View.VISIBLE);
                mrllayout.setVisibility(View.INVISIBLE);
                new CountDownTimer(500, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // Reads the bitmap of wallpaperImage3, the copy loaded without resize or
                        // blur, so the wallpaper is not the 300x800 blurred background.
                        Bitmap imageBitmap = ((BitmapDrawable) wallpaperImage3.getDrawable()).getBitmap();
                        final WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                        try {
                            // API 24+ wallpaper helper; only the home screen is set.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                HomeWallpaperSetter.set(wpm, imageBitmap);
                            }
                            progressBar.setVisibility(View.GONE);
                            // The interstitial follows the wallpaper call, so it appears only when
                            // no IOException was thrown.
                            showInterstitialAd();
                            Toast.makeText(DetailWallpaperActivity.this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(DetailWallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                        }
                    }
                }.start();
            }
        });

        btll_lockscreen.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                mrllayout.setVisibility(View.INVISIBLE);
                new CountDownTimer(500, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // Same source bitmap as the home button; only the setter helper differs.
                        Bitmap imageBitmap = ((BitmapDrawable) wallpaperImage3.getDrawable()).getBitmap();
                        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                        try {
                            // API 24+ wallpaper helper
                            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) {
                                LockWallpaperSetter.set(wallpaperManager, imageBitmap);
                            }
                            progressBar.setVisibility(View.GONE);
                            showInterstitialAd();
                            Toast.makeText(DetailWallpaperActivity.this, "Wallpaper set Lock Screen", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(DetailWallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                        }
                    }
                }.start();
            }
        });

        btll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                mrllayout.setVisibility(View.INVISIBLE);
                // Unlike the toolbar download icon, this path shows progress and waits about 500
                // ms before saving; saveWallpaperImage hides the progress bar on success and on
                // both caught exceptions.
                new CountDownTimer(500, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        saveWallpaperImage();
                    }
                }.start();
            }
        });

        wallpaperImage = (ImageView) findViewById(R.id.imgWallDetail);
        // Background copy, resized to 300x800 px and blurred; position must be a valid index into
        // whichever list detailListSource selects.
        if (MainActivity.detailListSource == 1) {

            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get()
                    .load(WallpaperAdsAdapter.filteredWallpapers.get(position).imageUrl);
            imageRequest.resize(300, 800);
            imageRequest.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(getApplicationContext()));
            imageRequest.into(wallpaperImage, null);
        } else if (MainActivity.detailListSource == 2) {

            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get()
                    .load(WallpaperAdapter.wallpapers.get(position).imageUrl);
            imageRequest.resize(300, 800);
            imageRequest.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(getApplicationContext()));
            imageRequest.into(wallpaperImage, null);
        }

        wallpaperImage2 = (ImageView) findViewById(R.id.imgWallDetail2);

        // Full preview, loaded from the same URL without resize or blur.
        if (MainActivity.detailListSource == 1) {

            com.squareup.picasso.Picasso.get()
                    .load(WallpaperAdsAdapter.filteredWallpapers.get(position).imageUrl)
                    .into(wallpaperImage2, null);
        } else if (MainActivity.detailListSource == 2) {

            com.squareup.picasso.Picasso.get()
                    .load(WallpaperAdapter.wallpapers.get(position).imageUrl)
                    .into(wallpaperImage2, null);
        }

        mclock = findViewById(R.id.ll_clock);

        // Tapping the preview opens the full-screen overlay: wallpaperImage3 and ll_clock appear
        // and the status bar turns fully transparent; tapping wallpaperImage3 undoes all three.
        wallpaperImage2.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                wallpaperImage3.setVisibility(View.VISIBLE);

                mclock.setVisibility(View.VISIBLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);


            }
        });


        // Found after the listener above is registered but before any tap can run it, so the field
        // that listener reads is set by the time it is used.
        wallpaperImage3 = (ImageView) findViewById(R.id.imgWallDetail3);

        if (MainActivity.detailListSource == 1) {

            com.squareup.picasso.Picasso.get()
                    .load(WallpaperAdsAdapter.filteredWallpapers.get(position).imageUrl)
                    .into(wallpaperImage3, null);
        } else if (MainActivity.detailListSource == 2) {

            com.squareup.picasso.Picasso.get()
                    .load(WallpaperAdapter.wallpapers.get(position).imageUrl)
                    .into(wallpaperImage3, null);
        }
        wallpaperImage3.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {

                mclock.setVisibility(View.GONE);
                wallpaperImage3.setVisibility(View.GONE);
                getWindow().setStatusBarColor(0x44000000);


            }
        });


        ImageView setwallpaper = (ImageView) findViewById(R.id.setwallpaper);
        setwallpaper.setOnClickListener(new ShowLayoutClickListener(mrllayout));
        favorite = findViewById(R.id.favorite);

        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the favorite state and is read on each click: "gray" adds the
                // wallpaper and switches to "red" with favorite_1, while any other tag removes it
                // and switches to "gray" with favorite_2. The tag is first set by the block at the
                // end of onCreate.
                String tag = favorite.getTag().toString();
                if (MainActivity.detailListSource == 1) {
                    if (tag.equalsIgnoreCase("gray")) {
                        Category category = WallpaperAdsAdapter.filteredWallpapers.get(position);
                        // The stored list is reloaded on each click; a null result starts a new
                        // list, and the wallpaper is appended without a duplicate check before the
                        // whole list is saved back.
                        ArrayList<Category> favoriteList = favoritesConfig.loadFavorites(DetailWallpaperActivity.this);
                        if (favoriteList == null) {
                            favoriteList = new ArrayList<>();
                        }
                        favoriteList.add(category);
                        favoritesConfig.saveFavorites(DetailWallpaperActivity.this, favoriteList);

                        favorite.setTag("red");
                        favorite.setImageResource(R.drawable.favorite_1);

                    } else {
                        Category category = WallpaperAdsAdapter.filteredWallpapers.get(position);
                        ArrayList<Category> favoriteList = favoritesConfig.loadFavorites(DetailWallpaperActivity.this);
                        // ArrayList.remove drops only the first element equal to category by
                        // Category.equals; with no stored list nothing is saved, yet the icon
                        // still turns gray.
                        if (favoriteList != null) {
                            favoriteList.remove(category);
                            favoritesConfig.saveFavorites(DetailWallpaperActivity.this, favoriteList);
                        }

                        favorite.setTag("gray");
                        favorite.setImageResource(R.drawable.favorite_2);
                    }
                } else if (MainActivity.detailListSource == 2) {
                    // Same toggle as above, with the entry taken from WallpaperAdapter.wallpapers.
                    if (tag.equalsIgnoreCase("gray")) {
                        Category category = WallpaperAdapter.wallpapers.get(position);
                        ArrayList<Category> favoriteList = favoritesConfig.loadFavorites(DetailWallpaperActivity.this);
                        if (favoriteList == null) {
                            favoriteList = new ArrayList<>();
                        }
                        favoriteList.add(category);
                        favoritesConfig.saveFavorites(DetailWallpaperActivity.this, favoriteList);
                        favorite.setTag("red");
                        favorite.setImageResource(R.drawable.favorite_1);

                    } else {
                        Category category = WallpaperAdapter.wallpapers.get(position);
                        ArrayList<Category> favoriteList = favoritesConfig.loadFavorites(DetailWallpaperActivity.this);
                        if (favoriteList != null) {
                            favoriteList.remove(category);
                            favoritesConfig.saveFavorites(DetailWallpaperActivity.this, favoriteList);
                        }
                        favorite.setTag("gray");
                        favorite.setImageResource(R.drawable.favorite_2);
                    }
                }
            }
        });


        ImageView download = (ImageView) findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toolbar download icon saves at once, with no progress bar or delay, unlike
                // the panel's download button.
                saveWallpaperImage();


            }
        });


        // Sets the initial tag and icon from the stored favorites; the click handler above relies
        // on this tag to choose between add and remove.
        if (MainActivity.detailListSource == 1) {
            if (isFavorite(WallpaperAdsAdapter.filteredWallpapers.get(position))) {
                favorite.setImageResource(R.drawable.favorite_1);
                favorite.setTag("red");
            } else {
                favorite.setImageResource(R.drawable.favorite_2);
                favorite.setTag("gray");
            }
        } else if (MainActivity.detailListSource == 2) {
            if (isFavorite(WallpaperAdapter.wallpapers.get(position))) {
                favorite.setImageResource(R.drawable.favorite_1);
                favorite.setTag("red");
            } else {
                favorite.setImageResource(R.drawable.favorite_2);
                favorite.setTag("gray");
            }
        }

    }

    /**
     * Each call looks up the container again, builds a view from max_big_native whose ids the
     * binder maps to title, body, advertiser, icon, media, options and call-to-action, and creates
     * a new loader with a revenue listener that ignores events.
     */
    public final void loadMaxNativeAd() {
        maxNativeAdContainer = findViewById(R.id.applovin_native_ad_layout2);
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.max_big_native )
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setAdvertiserTextViewId( R.id.advertiser_textView )
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId( R.id.media_view_container )
                .setOptionsContentViewGroupId( R.id.ad_options_view )
                .setCallToActionButtonId( R.id.cta_button )
                .build();
        maxNativeAdView = new MaxNativeAdView( binder, this );
        maxNativeAdLoader = new MaxNativeAdLoader(AdConfig.applovinNative, this);
        maxNativeAdLoader.setRevenueListener(new RevenueListener());
        maxNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Destroy the previously loaded ad
                if ( maxNativeAd != null )
                {
                    // Only one MAX native ad is kept: the old one is destroyed before the field
                    // and the container switch to the new ad.
                    maxNativeAdLoader.destroy( maxNativeAd );
                }
                // Save ad to be destroyed later
                maxNativeAd = ad;
                // Add ad view to view.
                maxNativeAdContainer.removeAllViews();
                maxNativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Fall back to the AdMob native ad
                initAdMobFallback();
            }
            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });
        // loadAd renders into maxNativeAdView, the view built from the binder; the loaded callback
        // receives the rendered view and places it in applovin_native_ad_layout2.
        maxNativeAdLoader.loadAd(maxNativeAdView);
    }

    /**
     * Delegates to loadAdMobNativeAd, which in turn calls loadMaxNativeAd when its own load fails.
     */
    private void initAdMobFallback() {
        loadAdMobNativeAd();
    }

    /**
     * Each call builds a new Unity interstitial for AdConfig.unityInter and starts loading it with
     * a listener that ignores the outcome, replacing the previous reference in unityInterstitial.
     */
    public final void loadUnityInterstitial() {
        unityInterstitial = new com.unity3d.mediation.InterstitialAd(this, AdConfig.unityInter);

        InterstitialLoadListener listener = new InterstitialLoadListener();
// Load a new Interstitial Ad
        unityInterstitial.load(listener);
    }

    /**
     * Clears the Facebook data processing options with an empty array and calls initializeSdk
     * again before building the banner. The banner spans the parent's width at a fixed height, 90
     * dp on tablets and 50 dp otherwise, so at density 3 a phone gets a 150 px banner.
     */
    @SuppressLint("MissingPermission")
    public final void initAppLovinBanner() {
        // ---Begin initialization---
        AdSettings.setDataProcessingOptions( new String[] {} );

        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance( this );
        appLovinSdk.setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
            }
        } );

        AppLovinSdk sdk = AppLovinSdk.getInstance( this );
        sdk.getSettings().setMuted( true );
        MaxAdView adView = new MaxAdView( AdConfig.applovinBanner, this );

// Stretch to the width of the screen for banners to be fully functional
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        int heightDp = AppLovinSdkUtils.isTablet(this ) ? 90 : 50;
        int heightPx = AppLovinSdkUtils.dpToPx( this, heightDp );
        adView.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx ) );
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Linear scan of the freshly loaded favorites list using Category.equals; a null list counts
     * as no favorites and returns false.
     */
    public final boolean isFavorite(Category category) {
        ArrayList<Category> favoriteList = favoritesConfig.loadFavorites(this);
        if (favoriteList != null) {
            for (Category c : favoriteList) {
                if (c.equals(category)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Assigned in onCreate before any read.
     */
    public FavoritesStore favoritesConfig;

    public final void saveWallpaperImage() {
        // Reload the image before reading its drawing cache
        if (MainActivity.detailListSource == 1) {

            com.squareup.picasso.Picasso.get()
                    .load(WallpaperAdsAdapter.filteredWallpapers.get(position).imageUrl)
                    .into(wallpaperImage2, null);
        } else if (MainActivity.detailListSource == 2) {

            com.squareup.picasso.Picasso.get()
                    .load(WallpaperAdapter.wallpapers.get(position).imageUrl)
                    .into(wallpaperImage2, null);
        }
        // The drawing cache is the view's rendered bitmap at its on-screen size, so the saved JPEG
        // has the preview's dimensions, not those of the source image.
        wallpaperImage2.buildDrawingCache();
        Bitmap bitmap = wallpaperImage2.getDrawingCache();

        // Save your media file in a local directory, named after the wallpaper of the list shown
        Category item = MainActivity.detailListSource == 2 ? WallpaperAdapter.wallpapers.get(position) : WallpaperAdsAdapter.filteredWallpapers.get(position);
        // Any detailListSource other than 2 takes the name from
        // WallpaperAdsAdapter.filteredWallpapers. The file is item.name plus .jpg in
        // MainActivity.appDirectory, so a wallpaper named Sunset is written to Sunset.jpg, and
        // saving it again overwrites that file.
        File pictureFile = new File(MainActivity.appDirectory, item.name + ".jpg");

        // Write the compressed bitmap using the Bitmap class
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(pictureFile);
            // Quality 100 is the highest JPEG setting; the stream is closed before the scan
            // broadcast so that the file is complete when it is indexed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // Ask the media scanner to index the saved file
            Uri contentUri = Uri.fromFile(pictureFile);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
            progressBar.setVisibility(View.GONE);
            showInterstitialAd();
            Toast.makeText(DetailWallpaperActivity.this, "Saved successfully " + item.name, Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {

            // Failures end the progress and tell the user.
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(DetailWallpaperActivity.this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {

            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(DetailWallpaperActivity.this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Requests one AdMob native ad for AdConfig.admobNativeId with default video options, the five
     * AdConfig keywords and the Facebook native-banner extras. A loaded ad replaces the content of
     * fl_adplaceholder2, and a failed load starts loadMaxNativeAd.
     */
    public final void loadAdMobNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.admobNativeId);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad that arrives after the activity started finishing, was destroyed, or is
                // being recreated for a configuration change is destroyed at once and never shown.
                if (((isDestroyed() || isFinishing() || isChangingConfigurations()))) {
                    nativeAd.destroy();
                    return;
                }
                // The previous ad is destroyed before the field takes the new one, so at most one
                // AdMob native ad is held.
                if (adMobNativeAd != null) {
                    adMobNativeAd.destroy();
                }
                adMobNativeAd = nativeAd;
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder2);
                // ad_unified is inflated with a null parent and must contain every id that
                // populateNativeAdView looks up, each as the view type it is cast to.
                NativeAdView adView =
                        (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // A VideoOptions built from an untouched builder carries the SDK defaults into the native
        // ad options.
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = new NativeAdOptions(adOptionsBuilder);

        builder.withNativeAdOptions(adOptions);

        FacebookExtras facebookExtras = new FacebookExtras();
        facebookExtras.setNativeBanner(true);

        //create bundle
        Bundle bundle = facebookExtras.build();
// Build the request, setting the mediation extras on the request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addKeyword(AdConfig.hpkAdmob1);
        adRequestBuilder.addKeyword(AdConfig.hpkAdmob2);
        adRequestBuilder.addKeyword(AdConfig.hpkAdmob3);
        adRequestBuilder.addKeyword(AdConfig.hpkAdmob4);
        adRequestBuilder.addKeyword(AdConfig.hpkAdmob5);
        adRequestBuilder.addNetworkExtrasBundle(FacebookAdapter.class, bundle);
        final AdRequest adRequest = new AdRequest(adRequestBuilder);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Fall back to the AppLovin native ad
                loadMaxNativeAd();
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(adRequest);

    }

    /**
     * Registers each asset view with the NativeAdView, fills it from the ad, then hands the ad
     * over with setNativeAd. The layout needs a MediaView, TextViews for headline, body, price,
     * store and advertiser, a Button, an ImageView and a RatingBar under these ids, or the casts
     * below throw ClassCastException.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Optional assets are hidden when missing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Register video callbacks only when the ad has video content.
        boolean hasVideoContent = false;
        synchronized (vc.a) {
            if (vc.b != null) {
                hasVideoContent = true;
            }
        }
        if (hasVideoContent) {
            vc.setVideoLifecycleCallbacks(new AdVideoEndCallback());
        }
    }

    /**
     * Shows an interstitial from the network named by AdConfig.selectAdsInterstitial. It is called
     * after a wallpaper is set or an image is saved.
     */
    public final void showInterstitialAd() {
        // A switch on a String matches exactly and is case-sensitive, and a null
        // AdConfig.selectAdsInterstitial throws NullPointerException here.
        String interstitialNetworkChoice = AdConfig.selectAdsInterstitial;
        switch (interstitialNetworkChoice) {
            case "ADMOB":
                // A preloaded ad, if any, is shown with show(this). A replacement is then always
                // requested. The AppLovin and Unity fallbacks run only when that replacement fails
                // to load, not when no ad was preloaded.
                if (adMobInterstitial != null) {
                    adMobInterstitial.show(this);
                }
                // This reload request carries the five AdConfig keywords but, unlike the banner
                // and native requests, no Facebook extras.
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                adRequestBuilder.addKeyword(AdConfig.hpkAdmob1);
                adRequestBuilder.addKeyword(AdConfig.hpkAdmob2);
                adRequestBuilder.addKeyword(AdConfig.hpkAdmob3);
                adRequestBuilder.addKeyword(AdConfig.hpkAdmob4);
                adRequestBuilder.addKeyword(AdConfig.hpkAdmob5);
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                InterstitialAd.load(DetailWallpaperActivity.this, AdConfig.admobInterId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        adMobInterstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Fallback order: a ready AppLovin interstitial first, otherwise the Unity
                        // one, which is shown without a readiness check and then replaced by
                        // loadUnityInterstitial.
                        if (appLovinInterstitial.isReady()) {
                            appLovinInterstitial.showAd();
                            // After the ad is displayed, load the next ad
                            appLovinInterstitial.loadAd();
                        } else {
                            IgnoringInterstitialListener showlistener = new IgnoringInterstitialListener();
                            unityInterstitial.show(showlistener);
                            loadUnityInterstitial();

                        }
                        appLovinInterstitial.loadAd();
                    }
                });
                break;

            case "UNITY":
                // The current Unity instance is shown first, then loadUnityInterstitial swaps in a
                // new loading one for the next call; the reverse order would show an instance that
                // has only just begun loading.
                IgnoringInterstitialListener showlistener = new IgnoringInterstitialListener();
                unityInterstitial.show(showlistener);
                loadUnityInterstitial();

                break;

            case "APPLOVIN":
                // Check if ad is ready
                if (appLovinInterstitial.isReady()) {
                    appLovinInterstitial.showAd();
                    // After the ad is displayed, load the next ad
                    appLovinInterstitial.loadAd();
                } else {
                    IgnoringInterstitialListener showListener = new IgnoringInterstitialListener();
                    unityInterstitial.show(showListener);
                    loadUnityInterstitial();

                }
                appLovinInterstitial.loadAd();
                break;

            default:
                // Handle default case
                break;
        }


    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key onCreate reads; it is used only when the recreated activity's
        // Intent has no extras.
        outState.putInt("position", position);
    }


}
