/*
 * Builds the main tabbed screen and starts its side services in a fixed order inside onCreate. The
 * steps run as follows: choose and create the save folder; load exit-promo fields, either through
 * a Volley request or from the bundled wallpaper.json; set up Unity and load its interstitial;
 * register for install state and query for updates; start a review request. After that it builds
 * the pager tabs from AdConfig.onOffMoreApp and loads an interstitial for the network named in
 * AdConfig.selectAdsInterstitial. Several results go into static fields, here and on MainActivity,
 * so other screens can reach them. Update progress reaches the user through showUpdateSnackbar,
 * which is called both by the install listener and by AppUpdateSuccessListener. onDestroy
 * unregisters the install listener.
 */
package com.norraria.demon_wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.norraria.demon_wallpaper.config.AdConfig;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.UnityMediation;

import com.norraria.demon_wallpaper.adapter.CategoryPagerAdapter;
import com.norraria.demon_wallpaper.config.ConsentManager;
import com.norraria.demon_wallpaper.fragment.BlankFragment;
import com.norraria.demon_wallpaper.fragment.CategoryFragment;
import com.norraria.demon_wallpaper.fragment.MoreFragment;
import com.norraria.demon_wallpaper.fragment.SearchFragment;
import com.norraria.demon_wallpaper.fragment.WallpaperListFragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MainMoreActivity extends AppCompatActivity {

    public FrameLayout container;
    /**
     * This field is static and assigned in every onCreate, so it holds the folder chosen by the
     * most recently created instance.
     */
    public static File appDir;
    /**
     * Created and loaded in onCreate and loaded again if the AdMob interstitial fails; the same
     * object is handed to MainActivity.unityInterstitialAd.
     */
    public static InterstitialAd interstitial;

    public CategoryPagerAdapter pagerAdapter;
    public ViewPager pager;


    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;

    public static AppLovinAd loadedAd;
    public LinearLayout nativeExitLayout;
    /**
     * Holds the Facebook mediation extras, which are only built when selectAdsInterstitial is
     * "ADMOB"; in every other case the field stays null.
     */
    public Bundle extrasBundle;

    /**
     * Created in onCreate. AppUpdateSuccessListener starts the flow through it, and onDestroy
     * removes the install listener from it.
     */
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // Only the DOWNLOADED status triggers anything; every other install status passes
            // without effect.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Log.d("InstallDownloded","InstallStatus sucsses");
                showUpdateSnackbar(MainMoreActivity.this);
            }
        }
    };

    /**
     * Static so AppUpdateSuccessListener can call it too. The current layout must contain
     * R.id.activity_main.
     */
    public static void showUpdateSnackbar(final MainMoreActivity mainActivity) {
        // LENGTH_INDEFINITE keeps the snackbar on screen until the user acts or it is replaced.
        // The snackbar is anchored to the view with id activity_main.
        final Snackbar snackbar = Snackbar.make(mainActivity.findViewById(R.id.activity_main), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE);
        // The update_restart action is handled by a MainMoreAdClickListener bound to this
        // activity.
        snackbar.setAction(R.string.update_restart, new MainMoreAdClickListener(mainActivity));
        // Uses Resources.getColor(int) without a theme, which the class-level deprecation
        // suppression covers.
        final int snackbarActionTextColor = mainActivity.getResources().getColor(R.color.colorPrimary);
        snackbar.setActionTextColor(snackbarActionTextColor);
        snackbar.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 17326 is handled, which is the code AppUpdateSuccessListener passes to
        // startUpdateFlowForResult; any other code goes only to super.
        switch (requestCode) {
            case 17326:
                if (resultCode != RESULT_OK) {
                    if (resultCode == RESULT_CANCELED) {
                        if (resultCode != RESULT_CANCELED) {
                            Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                            Log.d("RESULT_CANCELED  :", resultCode + "");
                        }

                    } else if (resultCode == 1) {
                        // In-app update failed
                        if (resultCode != 1) {
                            Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                            Log.d("RESULT_IN_APP_FAILED:", resultCode + "");
                        }
                    }
                } else {
                    if (resultCode != RESULT_OK) {
                        Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :", resultCode + "");
                    }
                }
                // On RESULT_OK, the URI in the result intent gets a persisted grant. The intent's
                // flags are masked down to the read and write grant bits only. For example, flags
                // 0x43 masked with 0x1 | 0x2 give 0x3, so both read and write are requested.
                if (resultCode == RESULT_OK) {
                    // This branch reads the intent and its URI with no null check, so it needs the
                    // result to carry a data URI.
                    Uri uri = data.getData();
                    int takeFlags = data.getFlags();
                    takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Log.i("TAG", "takePersistableUriPermission: " + uri);
                    getContentResolver().takePersistableUriPermission(uri, takeFlags);

                }
                break;
        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 and later
            appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            // Android 10 and below
            appDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        if (!appDir.exists()) {
            // The result of mkdirs is not checked, so a folder that cannot be created only shows
            // up later when a file is written.
            appDir.mkdirs();
        }
        // DetailWallpaperActivity saves into MainActivity.appDirectory.
        MainActivity.appDirectory = appDir;

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Counts as online only when an active network exists and reports both connected and
        // available. A null from getActiveNetworkInfo, meaning no network, sends control to the
        // asset branch.
        boolean isNetworkAvailable = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();

        if (isNetworkAvailable) {
            ExitConfigResponseListener listener = new ExitConfigResponseListener();
            MainErrorListener error = new MainErrorListener(this);
            // The request is asynchronous, so the rest of onCreate, including the pager built from
            // AdConfig, runs before ExitConfigResponseListener gets the response.
            com.android.volley.toolbox.StringRequest jsonArrayRequest = new com.android.volley.toolbox.StringRequest("https://config.example/dev/app/jsonfiles/more_app_v1.json", listener, error);
            com.android.volley.toolbox.Volley.newRequestQueue(this).add(jsonArrayRequest);
        } else {
            String jsonString = null;
            try {
                InputStream inputStream = getAssets().open("wallpaper.json");
                // available() sets the buffer size and one read fills it, so the whole asset is
                // decoded as UTF-8 in one pass.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                jsonString = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                JSONObject exit = new JSONObject(jsonString);
                JSONArray exitArr = exit.getJSONArray("Exit");

                // Each element overwrites the same five AdConfig promo fields. With two entries in
                // "Exit", only the second entry's values remain.
                for (int i = 0; i < exitArr.length(); i++)
                {
                    JSONObject extObj = exitArr.getJSONObject(i);
                    AdConfig.promoteIcon = extObj.getString("icon_promote");
                    AdConfig.promoteTitle = extObj.getString("judul_promote");
                    AdConfig.promoteDescription = extObj.getString("deskripsi_promote");
                    AdConfig.promoteImage = extObj.getString("gambar_promote");
                    AdConfig.promoteLink = extObj.getString("link_promote");
                }
            } catch (JSONException ev) {
                // A malformed or incomplete asset only shows the exception text in a toast; fields
                // set before the failing key keep their new values.
                Toast.makeText(this, ev.toString(), Toast.LENGTH_LONG).show();
            }
        }
        // The game id comes from AdConfig, which SplashActivity fills from its config before this
        // screen opens.
        UnityMediation.initialize(InitializationConfiguration.builder()
                .setGameId(AdConfig.unityId)
                .setInitializationListener(new UnityInitListener())
                .build());
        // The Unity interstitial is created and loaded whatever network selectAdsInterstitial
        // names.
        interstitial = new InterstitialAd(this, AdConfig.unityInter);
        interstitial.load(new IgnoringInterstitialListener());
        // The wallpaper taps show the interstitials that MainActivity holds.
        MainActivity.unityInterstitialAd = interstitial;


        RecyclerView recyclerView = findViewById(R.id.list);

        appUpdateManager = AppUpdateManagerFactory.create(this);

        // The install listener is registered before the update query, so install-state changes
        // from a flow that AppUpdateSuccessListener starts reach showUpdateSnackbar.
        appUpdateManager.registerListener(installStateListener);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this));

        Context context = getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        if (context == null) {
            context = this;
        }
        reviewManager = ReviewManagerFactory.create(context);

        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // Completion goes to MoreReviewListener and failure goes to AppUpdateFailureListener; both
        // listeners are attached to the same request task.
        request.addOnCompleteListener(new MoreReviewListener(this));
        request.addOnFailureListener(new AppUpdateFailureListener());
        // When statusApp is "1", the user is sent to AdConfig.linkRedirect and this activity is
        // finished. finish() does not return from onCreate, so the steps below still run.
        if(AdConfig.statusApp.equals("1"))
        {
            Uri u = Uri.parse(AdConfig.linkRedirect);
            Intent i = new Intent(Intent.ACTION_VIEW,u);
            startActivity(i);
            finish();
        }

        container = findViewById(R.id.container);
        pager = findViewById(R.id.viewPager);
        androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        pagerAdapter = new CategoryPagerAdapter(manager);
        // The onOffMoreApp value picks the tab set. "0" gives More, recent, favourites and
        // categories. "1" gives the same without More. "2" gives a BlankFragment in the More slot,
        // then recent and favourites. "3" gives More, recent and favourites. Any other value
        // leaves the pager with no tabs.
        if(AdConfig.onOffMoreApp.equals("0"))
        {
            pagerAdapter.addFragment(new MoreFragment(), getString(R.string.moreApp));
            pagerAdapter.addFragment(new SearchFragment(), getString(R.string.recent));
            pagerAdapter.addFragment(new WallpaperListFragment(), getString(R.string.fav));
            pagerAdapter.addFragment(new CategoryFragment(), getString(R.string.categry));
        }
        if(AdConfig.onOffMoreApp.equals("1"))
        {
            pagerAdapter.addFragment(new SearchFragment(), getString(R.string.recent));
            pagerAdapter.addFragment(new WallpaperListFragment(), getString(R.string.fav));
            pagerAdapter.addFragment(new CategoryFragment(), getString(R.string.categry));
        }
        if(AdConfig.onOffMoreApp.equals("2"))
        {
            pagerAdapter.addFragment(new BlankFragment(), getString(R.string.moreApp));
            pagerAdapter.addFragment(new SearchFragment(), getString(R.string.recent));
            pagerAdapter.addFragment(new WallpaperListFragment(), getString(R.string.fav));
        }
        if(AdConfig.onOffMoreApp.equals("3"))
        {
            pagerAdapter.addFragment(new MoreFragment(), getString(R.string.moreApp));
            pagerAdapter.addFragment(new SearchFragment(), getString(R.string.recent));
            pagerAdapter.addFragment(new WallpaperListFragment(), getString(R.string.fav));
        }
        pager.setAdapter(pagerAdapter);
        // The title is the recent label whatever tab comes first; for "0" and "3" the first tab is
        // More.
        setTitle(R.string.recent);
        container.setVisibility(View.GONE);

        nativeExitLayout = findViewById(R.id.native_exit);
        ImageView nativeClose = findViewById(R.id.native_close);
        nativeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // INVISIBLE hides the exit panel but keeps its space in the layout, unlike the
                // GONE used for container.
                nativeExitLayout.setVisibility(View.INVISIBLE);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Tab titles come from the names passed to addFragment above.
        tabLayout.setupWithViewPager(pager);

        TextView exitButton = findViewById(R.id.exit2);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Consent is requested before the interstitial requests below are built.
        ConsentManager.requestConsent(this);
        int ads = 0;
        // Maps the network name to a code: "ADMOB" is 0, "FACEBOOK" 1, "APPLOVIN" 2, "APPLOVIN-D"
        // 3, "UNITY" 4, and any other name -1. Only 0, 2 and 3 have a case below, so for the
        // others the Unity interstitial created earlier is the only one loaded.
        switch (AdConfig.selectAdsInterstitial) {
            case "ADMOB":
                ads = 0;
                break;
            case "FACEBOOK":
                ads = 1;
                break;
            case "APPLOVIN":
                ads = 2;
                break;
            case "APPLOVIN-D":
                ads = 3;
                break;
            case  "UNITY":
                ads = 4;
                break;
            default:
                ads = -1;
                break;
        }

        switch (ads) {
            case 0:
                // The AdMob request carries Facebook mediation extras with native banner turned
                // on, plus the five keywords from AdConfig.
                FacebookExtras facebookExtras = new FacebookExtras();
                facebookExtras.setNativeBanner(true);
                extrasBundle = facebookExtras.build();
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(FacebookAdapter.class, extrasBundle);
                builder.addKeyword(AdConfig.hpkAdmob1);
                builder.addKeyword(AdConfig.hpkAdmob2);
                builder.addKeyword(AdConfig.hpkAdmob3);
                builder.addKeyword(AdConfig.hpkAdmob4);
                builder.addKeyword(AdConfig.hpkAdmob5);
                AdRequest as = new AdRequest(builder);
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdConfig.admobInterId, as, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Fall back to AppLovin MAX and Unity interstitials
                        AppLovinSdk.getInstance(MainMoreActivity.this).setMediationProvider("max");
                        // The initialisation callback is empty, so the MAX ad starts loading
                        // without waiting for the SDK to finish initialising.
                        AppLovinSdk.initializeSdk(MainMoreActivity.this, configuration -> {
                        });
                        MaxInterstitialAd interstitialAd;
                        interstitialAd = new MaxInterstitialAd(AdConfig.applovinInter, MainMoreActivity.this);
                        interstitialAd.loadAd();
                        // MainActivity receives this MAX interstitial, the same hand-off that the
                        // APPLOVIN case makes directly.
                        MainActivity.maxInterstitialAd = interstitialAd;

                        // Loads the shared Unity interstitial a second time as part of the
                        // fallback.
                        interstitial.load(new IgnoringInterstitialListener());
                    }
                });
                break;
            case 2:
                // Sets up MAX exactly as the AdMob fallback does, but straight away rather than
                // after a failure.
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(this, configuration -> {
                });
                MaxInterstitialAd interstitialAd;
                interstitialAd = new MaxInterstitialAd(AdConfig.applovinInter, this);
                interstitialAd.loadAd();;
                MainActivity.maxInterstitialAd = interstitialAd;
                break;
            case 3:
                AdRequest.Builder builder2 = new AdRequest.Builder();
                builder2.addKeyword(AdConfig.hpkAdmob1);
                builder2.addKeyword(AdConfig.hpkAdmob2);
                builder2.addKeyword(AdConfig.hpkAdmob3);
                builder2.addKeyword(AdConfig.hpkAdmob4);
                builder2.addKeyword(AdConfig.hpkAdmob5);
                Bundle bundle = new Bundle();
                bundle.putString("zone_id", AdConfig.applovinZone);

                builder2.addNetworkExtrasBundle(bundle);

                AppLovinSdk sdk = AppLovinSdk.getInstance(this);
                // AppLovin's ad service loads the next interstitial and reports to
                // AppLovinLoadListener.
                sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinLoadListener());
                // A dialog for AppLovin interstitials is stored in the static interstitialDialog.
                interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
                break;
        }

        RelativeLayout lay = findViewById(R.id.layAds);
    }

    @Override
    public final void onDestroy() {
        // The update manager outlives this screen, so its listener is let go here.
        appUpdateManager.unregisterListener(installStateListener);
        super.onDestroy();
    }

    /**
     * Assigned only in the APPLOVIN-D branch; with any other network it keeps whatever an earlier
     * instance set, or null.
     */
    public static AppLovinInterstitialAdDialog interstitialDialog;
}
