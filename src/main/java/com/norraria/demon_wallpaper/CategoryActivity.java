/*
 * Lists the wallpapers of the category stored in CategoryAdapter.selectedCategory in a two-column
 * grid, then adds a banner ad. With an active network it shows a progress dialog and queues a
 * Volley string request whose outcome goes to CategoryResponseListener or CategoryErrorListener.
 * Offline, it parses the bundled asset on the main thread, keeps the matching entries and installs
 * a WallpaperAdsAdapter itself. The banner step runs after either branch and is chosen by the
 * AdConfig.selectAdsBanner string: an AdMob adaptive banner, an AppLovin MAX banner, or none.
 */
package com.norraria.demon_wallpaper;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSettings;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.norraria.demon_wallpaper.adapter.CategoryAdapter;
import com.norraria.demon_wallpaper.adapter.WallpaperAdsAdapter;
import com.norraria.demon_wallpaper.config.AdConfig;
import com.norraria.demon_wallpaper.model.Category;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the wallpapers of CategoryAdapter.selectedCategory. They are requested over the network
 * when connected, or read from the bundled wallpaper.json asset when offline. A banner is then
 * added according to AdConfig.selectAdsBanner.
 */
public class CategoryActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Set here only on the offline path; the online path never assigns it in this class.
     */
    public WallpaperAdsAdapter adapter;
    public ArrayList<Category> categories;
    /**
     * Assigned only when the AdMob banner is chosen; it stays null otherwise.
     */
    public AdView adView;
    /**
     * Must be looked up before setupAppLovinAds runs, because that method adds its banner to it.
     */
    public RelativeLayout adContainer;


    /**
     * Builds and loads an AppLovin MAX banner into adContainer. The initialization callback is
     * empty, so the banner is created and loaded right after initializeSdk is called rather than
     * from inside its callback.
     */
    public void setupAppLovinAds() {
        AdSettings.setDataProcessingOptions(new String[] {});

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {

        });
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        // Ads are muted on every call.
        sdk.getSettings().setMuted(true);
        MaxAdView adView = new MaxAdView(AdConfig.applovinBanner, this);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Banner height is 90 dp on tablets and 50 dp otherwise, converted to pixels; for example,
        // 50 dp at density 2.0 gives 100 px.
        int heightPx = AppLovinSdkUtils.dpToPx( this, AppLovinSdkUtils.isTablet(this) ? 90 : 50 );
        adView.setLayoutParams(new FrameLayout.LayoutParams( width, heightPx ));

        adContainer.addView( adView );

        // Load the ad
        adView.loadAd();
    }
    /**
     * The View parameter gives this method the signature a layout onClick attribute requires; it
     * simply closes the screen.
     */
    public void exit(View view) {
        finish();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        TextView cat_title = findViewById(R.id.txtTitleCat);
        // The static selection serves both as the title here and as the filter key in the offline
        // branch, so it must be set before this screen opens.
        cat_title.setText(CategoryAdapter.selectedCategory);
        recyclerView = findViewById(R.id.recWall);

        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        categories = new ArrayList<>();

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Counts as online only with a non-null active network that is both connected and
        // available; with no active network, getActiveNetworkInfo returns null and the asset
        // branch runs.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();

        if (isConnected) {
            final ProgressDialog progressDoalog;
            progressDoalog = new ProgressDialog(CategoryActivity.this);
            progressDoalog.setMessage("Loading...");

            progressDoalog.show();
            String url = "https://wallpapers.example/dev/app/jsonfiles/oct/demon_oct_v2.json";
            // The progress dialog is handed to both listeners; this branch never dismisses it itself.
            CategoryResponseListener responseListener = new CategoryResponseListener(CategoryActivity.this, progressDoalog);
            CategoryErrorListener errorListener = new CategoryErrorListener(CategoryActivity.this, progressDoalog);
            // The three-argument StringRequest issues a GET, and a fresh request queue is created
            // on each onCreate.
            com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(url, responseListener, errorListener);
            com.android.volley.toolbox.Volley.newRequestQueue(CategoryActivity.this).add(request);
        } else {
            String jsonString = null;
            try {
                InputStream inputStream = getAssets().open("wallpaper.json");
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                jsonString = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Every entry needs name_category, and each matching entry also needs id, title and
            // image; a missing key throws JSONException, so no adapter is set even if some entries
            // were already collected.
            try {
                // Parse the JSON string into an array
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray jsonArray = jsonObject.getJSONArray("Data");

                // Filter the array by category name
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject wallpaper = jsonArray.getJSONObject(i);
                    String wallCategory = wallpaper.getString("name_category");
                    // The match is exact and case-sensitive: an entry named "Dark" is kept for the
                    // selection "Dark" but not for "dark".
                    if (wallCategory.equals(CategoryAdapter.selectedCategory)) {
                        int id_category = wallpaper.getInt("id");
                        String name_category = wallpaper.getString("name_category");
                        String title = wallpaper.getString("title");
                        String photo_url = wallpaper.getString("image");

                        Category category = new Category(name_category, id_category, title, photo_url);
                        categories.add(category);
                    }
                }
                // Set up the adapter for the RecyclerView
                adapter = new WallpaperAdsAdapter(this, categories);
                recyclerView.setAdapter(adapter);
            } catch (JSONException error) {
                // The error text is shown as a long toast and the grid is left without an adapter.
                Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show();
            }
        }

        // Looked up after either loading branch finishes its synchronous part, and before
        // setupAppLovinAds needs it.
        adContainer = findViewById(R.id.layAds);
        // Only ADMOB and APPLOVIN show a banner; STARTAPP, UNITY and any other value leave the
        // container empty, and a null value throws NullPointerException.
        switch (AdConfig.selectAdsBanner) {
            case "ADMOB":
                // The Facebook mediation extras ask for a native banner and travel with the
                // request under FacebookAdapter's key.
                FacebookExtras facebookExtras = new FacebookExtras();
                facebookExtras.setNativeBanner(true);
                Bundle facebook_bundle = facebookExtras.build();

                AdRequest.Builder builder= new AdRequest.Builder();
                builder.addKeyword(AdConfig.hpkAdmob1);
                builder.addKeyword(AdConfig.hpkAdmob2);
                builder.addKeyword(AdConfig.hpkAdmob3);
                builder.addKeyword(AdConfig.hpkAdmob4);
                builder.addKeyword(AdConfig.hpkAdmob5);
                builder.addNetworkExtrasBundle(FacebookAdapter.class, facebook_bundle);
                AdRequest adRequest = new AdRequest(builder);

                adView = new AdView(this);
                adView.setAdUnitId(AdConfig.admobBanner);
                adContainer.addView(adView);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Converts the screen width from pixels to dp for the adaptive banner size; for
                // example, 1080 px at density 2.75 gives 392 dp after truncation.
                int adWidth = (int) (widthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                adView.setAdSize(adSize);
                adView.loadAd(adRequest);

                adView.setAdListener(new CategoryAdListener(CategoryActivity.this));

                break;
            case "APPLOVIN":
                setupAppLovinAds();
                break;
            case "STARTAPP":
                break;
            case "UNITY":
                break;
        }
    }
}
