/*
 * Shows wallpaper cards that can be narrowed by a text search. Every tap opens
 * DetailWallpaperActivity and advances a click counter that decides when a full-screen ad is
 * shown. The full list and the displayed list are static: WallpaperFilter reads originalWallpapers
 * and replaces filteredWallpapers, while counting, binding and taps all use the displayed list.
 * AdConfig.selectAdsInterstitial picks the ad network. Under ADMOB, each new view holder starts
 * loading an AdMob interstitial into interstitialAd, which the tap handler shows and then reloads,
 * falling back to the AppLovin MAX or Unity ads held by MainActivity when a reload fails.
 */
package com.norraria.demon_wallpaper.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norraria.demon_wallpaper.config.AdConfig;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.norraria.demon_wallpaper.DetailWallpaperActivity;
import com.norraria.demon_wallpaper.MainActivity;
import com.norraria.demon_wallpaper.MainInterstitialShowListener;
import com.norraria.demon_wallpaper.R;
import com.norraria.demon_wallpaper.SplashActivity;
import com.norraria.demon_wallpaper.model.Category;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class WallpaperAdsAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The unfiltered source list. WallpaperFilter searches it but never changes it.
     */
    public static ArrayList<Category> originalWallpapers;
    /**
     * The list actually displayed. It starts as the same object as originalWallpapers and is
     * swapped by WallpaperFilter.publishResults.
     */
    public static ArrayList<Category> filteredWallpapers;
    /**
     * Holds the most recent detail launch intent and is replaced on each tap.
     */
    public static Intent wallpaperActivity;

    public Context context;
    /**
     * Built in WallpaperAdViewHolder's constructor under the ADMOB setting and reused by the tap
     * handler's reload, so it stays null until a holder has been created with that setting.
     */
    public AdRequest adRequest;
    /**
     * Null until an AdMob load succeeds. A failed load started by a holder sets it back to null,
     * and the tap handler shows it only when it is non-null.
     */
    public InterstitialAd interstitialAd;

    public WallpaperAdsAdapter(Context context, ArrayList<Category> wallpapers) {
        // Both static fields receive the same list object, so until a filter runs the displayed
        // list is the full list.
        this.originalWallpapers = wallpapers;
        this.filteredWallpapers = wallpapers;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        ArrayList<Category> arrayList = filteredWallpapers;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // With no getItemViewType override, rows get the default type 0 and list_wallpaper.
        if (viewType == 0) {
            viewHolder = new WallpaperAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wallpaper, parent, false));
        } else {
            viewHolder = new AdProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false));
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof WallpaperAdViewHolder) {
            final Category item = filteredWallpapers.get(position);
            WallpaperAdViewHolder viewHolder = (WallpaperAdViewHolder) holder;
            viewHolder.title.setText(item.title);
            RequestCreator requestCreator = Picasso.get().load(item.imageUrl);

            // Decodes each thumbnail to 300 by 800 pixels. centerCrop then fills that box without
            // distortion by trimming the overflow; Picasso requires resize before centerCrop.
            requestCreator.resize(300, 800);

            requestCreator.centerCrop();
            
            requestCreator.into(viewHolder.image, null);
            viewHolder.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    // Marks this adapter as the source, as opposed to the value 2 written by
                    // WallpaperAdapter.
                    MainActivity.detailListSource = 1;
                    WallpaperAdsAdapter.wallpaperActivity = new Intent(context, DetailWallpaperActivity.class);

                    // position indexes filteredWallpapers, so after a search it is the row's place
                    // in the filtered results, not in originalWallpapers.
                    wallpaperActivity.putExtra("position", position);
                    // The detail screen is launched first, and the ad logic below runs afterwards
                    // in the same click.
                    context.startActivity(WallpaperAdsAdapter.wallpaperActivity);

                    String adNetwork = AdConfig.selectAdsInterstitial;

                    // An interstitial is shown once the click counter reaches the configured interval
                    if (SplashActivity.interstitialClickCount == Integer.parseInt(AdConfig.intervalInterstitial)) {

                        // Integer.parseInt runs on every tap and throws NumberFormatException if
                        // the configured interval is not a plain integer. Values other than ADMOB,
                        // APPLOVIN and UNITY match no case, so only the counter is reset.
                        switch (adNetwork) {
                            case "ADMOB":

                                // Shows the ad preloaded by a view holder or by an earlier tap. If
                                // none is ready, this tap shows nothing from AdMob.
                                if (WallpaperAdsAdapter.this.interstitialAd != null) {
                                    WallpaperAdsAdapter.this.interstitialAd.show((Activity) WallpaperAdsAdapter.this.context);
                                } else {
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                }

                                WallpaperAdsAdapter interstitial = WallpaperAdsAdapter.this;
                                // A new load starts after every attempt, so the next qualifying
                                // tap has a fresh ad, which onAdLoaded stores.
                                InterstitialAd.load(
                                        interstitial.context,
                                        AdConfig.admobInterId,
                                        interstitial.adRequest,
                                        new InterstitialAdLoadCallback() {

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // When the AdMob load fails, it tries the AppLovin MAX ad
                                        // and, if that is not ready, the Unity ad, requesting a
                                        // new one from whichever network was used.
                                        if (MainActivity.maxInterstitialAd.isReady()) {
                                            MainActivity.maxInterstitialAd.showAd();
                                            MainActivity.maxInterstitialAd.loadAd();
                                        }
                                        else
                                        {
                                            MainInterstitialShowListener showListener = new MainInterstitialShowListener();
                                            MainActivity.unityInterstitialAd.show(showListener);
                                            MainActivity.loadUnityInterstitial();
                                        }
                                        MainActivity.maxInterstitialAd.loadAd();
                                    }

                                    @Override
                                    public void onAdLoaded(Object ad) {
                                        // Replaces any ad already held, including one that has
                                        // already been shown.
                                        interstitial.interstitialAd = (InterstitialAd) ad;
                                        Log.i("ContentValues", "onAdLoaded");
                                    }
                                });
                                break;
                            case "APPLOVIN":
                                // MAX first with Unity as the fallback, the same order as the
                                // AdMob failure path.
                                if (MainActivity.maxInterstitialAd.isReady()) {
                                    MainActivity.maxInterstitialAd.showAd();
                                    MainActivity.maxInterstitialAd.loadAd();
                                }
                                else
                                {
                                    MainInterstitialShowListener showListener = new MainInterstitialShowListener();
                                    MainActivity.unityInterstitialAd.show(showListener);
                                    MainActivity.loadUnityInterstitial();
                                }
                                MainActivity.maxInterstitialAd.loadAd();
                                break;
                            // Unity alone: shows the ad and immediately requests the next one.
                            case "UNITY":
                                MainInterstitialShowListener showListener = new MainInterstitialShowListener();
                                MainActivity.unityInterstitialAd.show(showListener);
                                MainActivity.loadUnityInterstitial();
                                break;
                        }
                        // Resetting to 1 rather than 0 makes the interval count taps. With
                        // intervalInterstitial "3", taps at counts 1 and 2 only increment, and the
                        // tap at count 3 shows an ad and resets, so one ad appears every third
                        // tap.
                        SplashActivity.interstitialClickCount = 1;
                    }
                    else
                    {
                        // The counter is static in SplashActivity, so taps in every adapter
                        // instance count toward the same interval.
                        SplashActivity.interstitialClickCount++;
                    }
                }
            });
        }
    }

    @Override
    public final Filter getFilter() {
        // Returns a new WallpaperFilter on each call. All the state it changes is in the static
        // lists, so separate filter instances act on the same data.
        return new WallpaperFilter(this);
    }

    public final class WallpaperAdViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public CardView container;

        public WallpaperAdViewHolder(View view) {
            super(view);

            // Each holder created under the ADMOB setting builds a new keyword request and starts
            // its own interstitial load. Loads therefore start as RecyclerView creates holders,
            // not per tap, and the last one to finish decides interstitialAd. The other settings
            // prepare nothing here.
            if (AdConfig.selectAdsInterstitial.equals("ADMOB")) {
                AdRequest.Builder builder = new AdRequest.Builder();

                builder.addKeyword(AdConfig.hpkAdmob1);
                builder.addKeyword(AdConfig.hpkAdmob2);
                builder.addKeyword(AdConfig.hpkAdmob3);
                builder.addKeyword(AdConfig.hpkAdmob4);
                builder.addKeyword(AdConfig.hpkAdmob5);

                // Overwrites the shared request, which the tap handler later reuses for its
                // reloads.
                WallpaperAdsAdapter.this.adRequest = new AdRequest(builder);

                InterstitialAd.load(
                        WallpaperAdsAdapter.this.context,
                        AdConfig.admobInterId,
                        WallpaperAdsAdapter.this.adRequest,
                        new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());

                        // A failed load clears any ad an earlier load had stored, so taps find
                        // nothing to show until a later load succeeds.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(Object ad) {
                        interstitialAd = (InterstitialAd) ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
            }
            else if (AdConfig.selectAdsInterstitial.equals("APPLOVIN"))
            {

            }
            else if (AdConfig.selectAdsInterstitial.equals("UNITY"))
            {

            }

            title = (TextView) view.findViewById(R.id.txtWall);
            image = (ImageView) view.findViewById(R.id.imgWall);
            container = (CardView) view.findViewById(R.id.cdWall);
        }
    }

    public static final class AdProgressViewHolder extends RecyclerView.ViewHolder {
        public AdProgressViewHolder(View view) {
            super(view);
            ProgressBar progressView = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }
}
