/*
 * Sets up the home screen and its background services in onCreate. It picks a storage folder,
 * starts Unity mediation and an interstitial load, and asks Play for update info and a review
 * flow. It then fills a ViewPager with fragments chosen by AdConfig.onOffMoreApp and loads an
 * interstitial from the network named in AdConfig.selectAdsInterstitial. The ad objects sit in
 * static fields so other classes can reach them, and AppLovinLoadListener writes appLovinAd from
 * outside. installStateListener is registered in onCreate and unregistered in onDestroy, and
 * onActivityResult handles only request code 17326.
 */
package com.norraria.demon_wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norraria.demon_wallpaper.config.AdConfig;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.norraria.demon_wallpaper.adapter.CategoryPagerAdapter;
import com.norraria.demon_wallpaper.config.ConsentManager;
import com.norraria.demon_wallpaper.fragment.BlankFragment;
import com.norraria.demon_wallpaper.fragment.CategoryFragment;
import com.norraria.demon_wallpaper.fragment.MoreFragment;
import com.norraria.demon_wallpaper.fragment.SearchFragment;
import com.norraria.demon_wallpaper.fragment.WallpaperListFragment;
import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.errors.LoadError;

import java.io.File;

/**
 * Main screen: tabbed pager of fragments, in-app update and review prompts, and interstitial
 * loading for the ad network named in AdConfig.selectAdsInterstitial.
 */
public class MainActivity extends AppCompatActivity {
    public CategoryPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public ReviewInfo reviewInfo ;
    public AppUpdateManager appUpdateManager;
    public static int detailListSource = 0;

    public ReviewManager reviewManager;
    public FrameLayout container;
    public LinearLayout nativeExitLayout;
    /**
     * Shared static, set again on every onCreate; the folder is named after the app_name string.
     */
    public static File appDirectory;
    /**
     * Set only in the ADMOB branch of onCreate, so it stays null for every other network choice.
     */
    public Bundle facebookExtrasBundle;

    /**
     * Written by AppLovinLoadListener when the APPLOVIN-D load succeeds, so it is null until that
     * callback arrives.
     */
    public static AppLovinAd appLovinAd;
    /**
     * Created only in the APPLOVIN-D branch.
     */
    public static AppLovinInterstitialAdDialog appLovinInterstitialDialog;
    /**
     * Created in the APPLOVIN branch, or in the ADMOB branch once the AdMob load has failed.
     */
    public static MaxInterstitialAd maxInterstitialAd;
    /**
     * Created on every onCreate before loadUnityInterstitial runs, because that method reads it.
     */
    public static InterstitialAd unityInterstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // From API 30 (Android 11) the folder sits under the public Documents directory; on older
        // versions it sits directly at the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         appDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            appDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }

        // mkdirs also creates any missing parent folders on the way.
        if(!appDirectory.exists() )
        {
            appDirectory.mkdirs();
        }

        // The Unity interstitial is built and its load starts right after initialize is called,
        // without waiting for UnityInitListener to report completion.
        UnityMediation.initialize(InitializationConfiguration.builder()
                .setGameId(AdConfig.unityId)
                .setInitializationListener(new UnityInitListener())
                .build());
        unityInterstitialAd = new InterstitialAd(this, AdConfig.unityInter);
        loadUnityInterstitial();

        RecyclerView mRecyclerView = findViewById(R.id.list);
        // The listener is registered before update info is requested, so a later download reported
        // by Play reaches installStateListener; the info itself goes to AppUpdateListener on
        // success.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(installStateListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateListener(this));

        Context context = getApplicationContext();

        // Falls back to the activity itself when no application context comes back, so
        // ReviewManagerFactory always gets a non-null context.
        if(context==null)
        {
            context=this;
        }
        reviewManager = ReviewManagerFactory.create(context);
        // The review request is asynchronous: MainReviewListener receives this activity on
        // completion, and ReviewFailureListener handles failure.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new MainReviewListener(this));
        request.addOnFailureListener(new ReviewFailureListener());

        // When statusApp is "1", linkRedirect is opened in another app and the activity finishes;
        // finish() does not return, so the rest of onCreate still runs.
        if(AdConfig.statusApp.equals("1")){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.linkRedirect));
            startActivity(intent);
            this.finish();
        }
        container = findViewById(R.id.container);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());

        // Tab set depends on AdConfig.onOffMoreApp; any value other than "0" to "3" leaves the pager
        // empty. Tab order fixes each page's index.
        if (AdConfig.onOffMoreApp.equals("0")) {
            // With "0" there are four pages: recent at index 0, moreApp at 1, fav at 2 and categry
            // at 3.
            pagerAdapter.addFragment(new SearchFragment(), getString(R.string.recent));
            pagerAdapter.addFragment(new MoreFragment(), getString(R.string.moreApp));
            pagerAdapter.addFragment(new WallpaperListFragment(), getString(R.string.fav));
            pagerAdapter.addFragment(new CategoryFragment(), getString(R.string.categry));

        }

        // With "1" the more-apps page is dropped, so fav moves to index 1 and categry to index 2.
        if (AdConfig.onOffMoreApp.equals("1")) {
            pagerAdapter.addFragment(new SearchFragment(), getString(R.string.recent));
            pagerAdapter.addFragment(new WallpaperListFragment(), getString(R.string.fav));
            pagerAdapter.addFragment(new CategoryFragment(), getString(R.string.categry));

        }
        // With "2" index 1 holds a BlankFragment under the moreApp title, and there is no category
        // page.
        if (AdConfig.onOffMoreApp.equals("2")) {
            pagerAdapter.addFragment(new SearchFragment(), getString(R.string.recent));
            pagerAdapter.addFragment(new BlankFragment(), getString(R.string.moreApp));
            pagerAdapter.addFragment(new WallpaperListFragment(), getString(R.string.fav));
        }
        // With "3" the pages match "2", except that index 1 is a real MoreFragment.
        if (AdConfig.onOffMoreApp.equals("3")) {
            pagerAdapter.addFragment(new SearchFragment(), getString(R.string.recent));
            pagerAdapter.addFragment(new MoreFragment(), getString(R.string.moreApp));
            pagerAdapter.addFragment(new WallpaperListFragment(), getString(R.string.fav));
        }

         viewPager.setAdapter(pagerAdapter);
        // Every configured tab set starts with the recent page, so this title matches the first
        // page shown.
        setTitle(R.string.recent);
        container.setVisibility(View.GONE);

        // The exit panel is hidden with INVISIBLE, which keeps its space in the layout, unlike
        // GONE.
        nativeExitLayout = findViewById(R.id.native_exit);
        ImageView nativeClose = findViewById(R.id.native_close);
        nativeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeExitLayout.setVisibility(View.INVISIBLE);
            }
        });

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Tabs are built from the adapter already attached to the pager, which is why setAdapter
        // must come first.
        tabLayout.setupWithViewPager(viewPager);
        TextView exit= findViewById(R.id.exit2);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        ConsentManager.requestConsent(this);
        String primaryAdNetwork = AdConfig.selectAdsInterstitial;
        // Only ADMOB, APPLOVIN and APPLOVIN-D start a load here. UNITY, FACEBOOK and any unmatched
        // value rely on the Unity interstitial already loading from above.
        switch (primaryAdNetwork) {
            case "ADMOB":
                // Facebook extras ask for the native banner format and travel on the AdMob request
                // through the FacebookAdapter mediation bundle; the same five hpkAdmob keywords
                // are added as well.
                FacebookExtras facebookExtras = new FacebookExtras();
                facebookExtras.setNativeBanner(true);
                facebookExtrasBundle = facebookExtras.build();
                AdRequest.Builder admobBuilder = new AdRequest.Builder();
                admobBuilder.addNetworkExtrasBundle(FacebookAdapter.class, facebookExtrasBundle);
                admobBuilder.addKeyword(AdConfig.hpkAdmob1);
                admobBuilder.addKeyword(AdConfig.hpkAdmob2);
                admobBuilder.addKeyword(AdConfig.hpkAdmob3);
                admobBuilder.addKeyword(AdConfig.hpkAdmob4);
                admobBuilder.addKeyword(AdConfig.hpkAdmob5);
                AdRequest adRequest = new AdRequest(admobBuilder);
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdConfig.admobInterId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On AdMob failure the code falls back to AppLovin MAX. It initialises the
                        // SDK with an empty callback, loads a MAX interstitial at once, then
                        // starts another Unity interstitial load.
                        AppLovinSdk.getInstance(MainActivity.this).setMediationProvider("max");
                        AppLovinSdk.initializeSdk(MainActivity.this, config -> {});
                        maxInterstitialAd = new MaxInterstitialAd(AdConfig.applovinInter, MainActivity.this);
                        maxInterstitialAd.loadAd();
                        loadUnityInterstitial();
                    }
                });
                break;

            case "APPLOVIN":

                // MAX is set as mediation provider before initializeSdk, and the interstitial load
                // starts without waiting for onSdkInitialized.
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(MainActivity.this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration) {
                    }
                });
                maxInterstitialAd = new MaxInterstitialAd(AdConfig.applovinInter, this);
                maxInterstitialAd.loadAd();
                break;
            case "UNITY":
                 break;
            case "APPLOVIN-D":
                AdRequest.Builder notAdmobBuilder = new AdRequest.Builder();
                notAdmobBuilder.addKeyword(AdConfig.hpkAdmob1);
                notAdmobBuilder.addKeyword(AdConfig.hpkAdmob2);
                notAdmobBuilder.addKeyword(AdConfig.hpkAdmob3);
                notAdmobBuilder.addKeyword(AdConfig.hpkAdmob4);
                notAdmobBuilder.addKeyword(AdConfig.hpkAdmob5);

                // The AppLovin zone id is put into a network extras bundle on this builder.
                Bundle applovinExtras = new Bundle();
                applovinExtras.putString("zone_id", AdConfig.applovinZone);
                notAdmobBuilder.addNetworkExtrasBundle(applovinExtras);

                // The ad from loadNextAd arrives asynchronously through AppLovinLoadListener into
                // appLovinAd. The dialog that can display it is created at once and kept in
                // appLovinInterstitialDialog.
                AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinLoadListener());
                appLovinInterstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
                break;
            case "FACEBOOK":
                break;
        }





        RelativeLayout layAdView = findViewById(R.id.layAds);



    }

    /**
     * Play Core reports install progress here. Only status 11, InstallStatus.DOWNLOADED, leads to
     * action: a snackbar offering a restart.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            int installStatus = state.installStatus();
            if (installStatus == 11) {
                Log.d("InstallDownloded", "InstallStatus sucsses");
                showUpdateSnackbar(MainActivity.this);
            }
        }
    };


    /**
     * Static so the AdMob failure callback can call it too. It reads the static
     * unityInterstitialAd, which must already be created, as onCreate does before its first call.
     */
    public static void loadUnityInterstitial(){
        IInterstitialAdLoadListener unityLoadAdListener = new IInterstitialAdLoadListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd loadedAd) {

            }

            @Override
            public void onInterstitialFailedLoad(InterstitialAd failedAd, LoadError error, String errorMessage) {
            }
        };

        // Load the ad using the load listener
             unityInterstitialAd.load(unityLoadAdListener);
    }

    /**
     * Takes the activity to find the root view and resources. LENGTH_INDEFINITE keeps the bar on
     * screen until it is dismissed or its action is tapped; taps go to MainAdClickListener.
     */
    public static void showUpdateSnackbar(MainActivity installStateUpdatedListener) {

        Snackbar snackbar = Snackbar.make(installStateUpdatedListener.findViewById(R.id.activity_main), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.update_restart, new MainAdClickListener(installStateUpdatedListener));
        int colorPrimary = installStateUpdatedListener.getResources().getColor(R.color.colorPrimary);
        snackbar.setActionTextColor(colorPrimary);
        snackbar.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes follow Activity, where -1 is RESULT_OK and 0 is RESULT_CANCELED; 1 is
        // reported as an in-app update failure. Each shows a toast and a log line.
        if (requestCode == 17326) {
            switch (resultCode) {
                case -1:
                    if (resultCode == -1) {
                        Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :", "" + resultCode);
                    }
                    break;
                case 0:
                    if (resultCode == 0) {
                        Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :", "" + resultCode);
                    }
                    break;
                case 1:
                    if (resultCode == 1) {
                        Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                    }
            }
            // On OK the returned Uri permission is kept across restarts. Masking the flags with 3
            // keeps only the read (1) and write (2) grant bits, which are the ones
            // takePersistableUriPermission accepts.
            if (resultCode == -1) {
                Uri data2 = data.getData();
                int takeFlags = data.getFlags() & 3;
                Log.i("TAG", "takePersistableUriPermission: " + data2);
                getContentResolver().takePersistableUriPermission(data2, takeFlags);
            }

        }
    }

    @Override
    public final void onDestroy() {
        // The update manager outlives this screen, so its listener is let go here.
        appUpdateManager.unregisterListener(installStateListener);
        super.onDestroy();
    }
}
