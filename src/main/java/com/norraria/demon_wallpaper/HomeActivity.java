/*
 * Runs the home screen. On create it sets up push notifications and may redirect away. It then
 * loads exit-promotion data, from a bundled asset when offline or over the network when online,
 * wires the menu cards, starts ad and consent initialization and loads a native ad from the
 * network named in AdConfig. Much of its behaviour is steered by static strings in AdConfig, and
 * onBackPressed reads the promotion fields later. The AppLovin path keeps its loader and current
 * ad in fields so that a newer ad or onDestroy can release them.
 */
package com.norraria.demon_wallpaper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norraria.demon_wallpaper.config.AdConfig;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.github.javiersantos.piracychecker.utils.LibraryUtilsKt;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.norraria.demon_wallpaper.config.ConsentManager;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {
    public ConsentForm consentForm;
    /**
     * Assigned in onCreate before the update request, and read again inside that request's success
     * callback to check whether a form is available.
     */
    public ConsentInformation consentInformation;
    /**
     * Container the AppLovin ad view goes into. It is looked up only in loadApplovinNativeAd, so
     * it stays null on other ad paths.
     */
    public FrameLayout nativeAdLayout;
    /**
     * Template view built from the binder and handed to loadAd, so the loaded ad is rendered into
     * it.
     */
    public MaxNativeAdView maxNativeAdView;
    /**
     * Created only on the AppLovin path, which is why onDestroy checks it for null.
     */
    public MaxNativeAdLoader maxNativeAdLoader;
    /**
     * The ad currently shown, kept so it can be destroyed when a newer ad replaces it or the
     * activity ends.
     */
    public MaxAd maxAd;
    public NativeAd nativeAd;
    /**
     * Facebook mediation extras with native banner enabled, built in onCreate.
     */
    public Bundle adsExtras;

    @Override
    public final void onBackPressed() {
        // The exit behaviour depends on the value of AdConfig.selectExit. Since super.onBackPressed() is
        // never called, a value other than "1", "2" or "3" makes back do nothing.
        if (AdConfig.selectExit.equals("1")) {
            Dialog dialog = new Dialog(this);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
            // setContentView. The transparent ColorDrawable means the window adds no background of
            // its own.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_exit_ad);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);
            ImageButton imageButton = (ImageButton) dialog.findViewById(R.id.btn_close);
            ImageView iconPromote = (ImageView) dialog.findViewById(R.id.iconPromote);
            ImageView gbrPromote = (ImageView) dialog.findViewById(R.id.gbrPromote);
            TextView txtJudul = (TextView) dialog.findViewById(R.id.txtJudul);
            TextView txtDesc = (TextView) dialog.findViewById(R.id.txtDes);
            // Text and images come from the static AdConfig promote fields. In the offline case
            // onCreate filled them from the bundled asset, so what appears depends on what ran
            // before back was pressed.
            txtJudul.setText(AdConfig.promoteTitle);
            txtDesc.setText(AdConfig.promoteDescription);
            // Picasso loads both images asynchronously with no callback, so the dialog is shown
            // without waiting for them.
            Picasso.get().load(AdConfig.promoteImage).into(gbrPromote, null);
            Picasso.get().load(AdConfig.promoteIcon).into(iconPromote, null);
            Button button = (Button) dialog.findViewById(R.id.bt_exit);
            Button button2 = (Button) dialog.findViewById(R.id.bt_try);
            // The promo image, the exit button and the try button each get a listener holding this
            // activity. The close icon's listener holds only the dialog.
            gbrPromote.setOnClickListener(new HomePromoBannerClickListener(this));
            imageButton.setOnClickListener(new DialogCancelClickListener(dialog));
            button.setOnClickListener(new HomeFinishClickListener(this));
            button2.setOnClickListener(new HomePromoButtonClickListener(this));
            dialog.show();
        } else if (AdConfig.selectExit.equals("2")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Cancelable, so pressing back while the dialog is up dismisses it without exiting.
            builder.setCancelable(true);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle("Exit App");
            builder.setMessage("Are you sure you want to leave the application?");
            builder.setPositiveButton("Yes", new HomeExitDialogConfirmListener(this));
            builder.setNegativeButton("No", new DialogDismissClickListener());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // getButton returns the buttons only after show(), so the colours are set last. The
            // value -16777216 is 0xFF000000, opaque black.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(-16777216);
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(-16777216);
        } else if (AdConfig.selectExit.equals("3")) {
            // Exits at once, with no dialog.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        // Each string returned for this context by the piracy-checker utility is written to the
        // error log under the tag Signature.
        for (String str : LibraryUtilsKt.b(this)) {
            Log.e("Signature", str);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Logcat output is verbose and visual alerts are off. OneSignal is initialized with the
        // context before the app id is set.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // When AdConfig.statusApp is "1", the app opens AdConfig.linkRedirect externally and finishes.
        // finish() does not return early, so the rest of onCreate still runs.
        if (AdConfig.statusApp.equals("1")) {
            Uri parse = Uri.parse(AdConfig.linkRedirect);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            startActivity(intent);
            finish();
        }
        // The device counts as online only when an active network exists and reports both
        // connected and available. A null NetworkInfo takes the offline branch.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable())) {
            // Offline: read the promo data from the bundled asset
            try {
                String json;
                try {
                    // The buffer is sized by available() and filled by one read call, and the
                    // bytes are then decoded as UTF-8.
                    InputStream stream = getAssets().open("wallpaper.json");
                    byte[] buffer = new byte[stream.available()];
                    stream.read(buffer);
                    stream.close();
                    json = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                    json = null;
                }
                // The asset must hold an object with an Exit array. A missing key or malformed
                // JSON throws JSONException, which is shown as a long toast (length 1).
                JSONArray jsonArray = new JSONObject(json).getJSONArray("Exit");
                // Each entry overwrites the same static fields, so the last one wins. With two
                // entries the exit dialog shows the second one's values, and an empty array leaves
                // the fields unchanged.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AdConfig.promoteIcon = jsonObject.getString("icon_promote");
                    AdConfig.promoteTitle = jsonObject.getString("judul_promote");
                    AdConfig.promoteDescription = jsonObject.getString("deskripsi_promote");
                    AdConfig.promoteImage = jsonObject.getString("gambar_promote");
                    AdConfig.promoteLink = jsonObject.getString("link_promote");
                }
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), 1).show();
            }
        } else {
            // Online, the promotion list is fetched with Volley. PromoConfigResponseListener
            // receives the raw response string, and errors go to a listener holding this activity.
            com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest("https://promo.example/jsonfiles/more_apps_v1.json",
                    new PromoConfigResponseListener(), new HomeErrorListener(this));
            Volley.newRequestQueue(this).add(request);
        }
        // The transparent overlay is hidden 2.5 seconds after creation, regardless of network or
        // ad loading.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_tranparent);
        new HideLayoutTimer(relativeLayout).start();
        // The native ad card, made visible below only for the two supported ad networks.
        CardView nat = (CardView) findViewById(R.id.cd_native);
        ((CardView) findViewById(R.id.cd_skin)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this.getBaseContext(), MainActivity.class);
                HomeActivity.this.startActivity(intent);
            }
        });
        ((CardView) findViewById(R.id.cd_more)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this.getBaseContext(), MainMoreActivity.class);
                HomeActivity.this.startActivity(intent);
            }
        });
        ((CardView) findViewById(R.id.cd_share)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
                // An implicit ACTION_SEND with type text/plain lets the system pick the sharing
                // app. The text is the shareit string followed by the store link.
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", HomeActivity.this.getResources().getString(R.string.shareit)
                        + " https://play.google.com/store/apps/details?id=com.norraria.demon_wallpaper");
                intent.setType("text/plain");
                HomeActivity.this.startActivity(intent);
            }
        });
        ((CardView) findViewById(R.id.cd_tutorial)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(HomeActivity.this.getApplicationContext(), "Coming Soon", 0).show();
            }
        });
        ((CardView) findViewById(R.id.cd_rate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HomeActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.norraria.demon_wallpaper")));
            }
        });
        ((CardView) findViewById(R.id.cd_privacy)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this.getBaseContext(), PrivacyActivity.class);
                HomeActivity.this.startActivity(intent);
            }
        });
        // Mobile Ads initialization starts here and runs asynchronously. AdapterStatusLogger logs
        // each adapter's status when it completes.
        MobileAds.initialize(this, new AdapterStatusLogger());
        this.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The request uses default parameters with no debug settings or age tag. The result
        // arrives asynchronously, and the failure listener ignores errors.
        this.consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            public void onConsentInfoUpdateSuccess() {
                // Load the consent form only when one is available
                if (HomeActivity.this.consentInformation.isConsentFormAvailable()) {
                    HomeActivity homeActivity = HomeActivity.this;
                    // The form listener receives this activity, and load failures go to
                    // ConsentFormFailureListener.
                    UserMessagingPlatform.loadConsentForm(homeActivity, new HomeConsentFormListener(homeActivity), new ConsentFormFailureListener());
                }
            }
        }, new ConsentFailureListener());
        // Native-banner Facebook extras are kept in adsExtras and attached to a request builder
        // here. The ADMOB branch builds its own bundle the same way for its request.
        FacebookExtras facebookExtras = new FacebookExtras();
        facebookExtras.setNativeBanner(true);
        this.adsExtras = facebookExtras.build();
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(FacebookAdapter.class, this.adsExtras);
        builder.build();
        // ConsentManager.requestConsent is called right after the UMP update is requested, without
        // waiting for that request's result.
        ConsentManager.requestConsent(this);
        // AdConfig.selectAdsNative selects the native ad network. The card becomes visible only for
        // "ADMOB" or "APPLOVIN". Any other value leaves it as the layout set it.
        if (AdConfig.selectAdsNative.equals("ADMOB")) {
            nat.setVisibility(View.VISIBLE);
            // The AdMob loader uses AdConfig.admobNativeId. Loaded native ads go to
            // HomeNativeAdListener, and load events go to HomeAdListener.
            AdLoader.Builder builder2 = new AdLoader.Builder(this, AdConfig.admobNativeId);
            builder2.forNativeAd(new HomeNativeAdListener(this));
            // Video and native options are left at their builders' defaults.
            VideoOptions.Builder builder3 = new VideoOptions.Builder();
            NativeAdOptions.Builder builder4 = new NativeAdOptions.Builder();
            builder4.setVideoOptions(new VideoOptions(builder3));
            builder2.withNativeAdOptions(new NativeAdOptions(builder4));
            FacebookExtras nativeExtras = new FacebookExtras();
            nativeExtras.setNativeBanner(true);
            Bundle extrasBundle = nativeExtras.build();
            AdRequest.Builder builder5 = new AdRequest.Builder();
            // Five keywords from AdConfig are attached to the request for targeting.
            builder5.addKeyword(AdConfig.hpkAdmob1);
            builder5.addKeyword(AdConfig.hpkAdmob2);
            builder5.addKeyword(AdConfig.hpkAdmob3);
            builder5.addKeyword(AdConfig.hpkAdmob4);
            builder5.addKeyword(AdConfig.hpkAdmob5);
            builder5.addNetworkExtrasBundle(FacebookAdapter.class, extrasBundle);
            AdRequest adRequest = new AdRequest(builder5);
            builder2.withAdListener(new HomeAdListener(this));
            // build() comes after every with call because the options and listeners are fixed when
            // the loader is built. loadAd then starts the asynchronous request.
            builder2.build().loadAd(adRequest);
        } else if (AdConfig.selectAdsNative.equals("APPLOVIN")) {
            nat.setVisibility(View.VISIBLE);
            // The AppLovin path sets up its view, loader and listeners inside
            // loadApplovinNativeAd.
            loadApplovinNativeAd();
        } else if (!AdConfig.selectAdsNative.equals("")) {
        }
    }

    /**
     * Builds an AppLovin MAX native view from the max_big_native template and creates a loader for
     * AdConfig.applovinNative. It then requests an ad, which the listener places into
     * applovin_native_ad_layout once it arrives.
     */
    public final void loadApplovinNativeAd() {
        nativeAdLayout = findViewById(R.id.applovin_native_ad_layout);


        // The binder maps each ad asset, such as title, body, advertiser, icon, media, options and
        // call to action, to a view id inside the template.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_big_native)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button).build();

        // The template view is passed to loadAd below, and the loader renders the ad into it.
        maxNativeAdView = new MaxNativeAdView(binder, this);

        // The loader is created with AdConfig.applovinNative and this activity.
        maxNativeAdLoader = new MaxNativeAdLoader(AdConfig.applovinNative, this);

        // Set the revenue listener
        maxNativeAdLoader.setRevenueListener(new RevenueListener());
        maxNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (maxAd != null) {
                    maxNativeAdLoader.destroy(maxAd);
                }

                // Save ad to be able to destroy it later.
                maxAd = ad;

                // Add ad view to view.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });

        // Load a native ad.
        maxNativeAdLoader.loadAd(maxNativeAdView);
    }


    @Override
    public final void onDestroy() {
        // Releases the AppLovin native ad and its loader, which hold this activity.
        if (maxAd != null) {
            maxNativeAdLoader.destroy(maxAd);
        }
        // The loader is null when the AppLovin path never ran. Because maxAd is set only from that
        // loader's callback, a non-null maxAd already implies a loader.
        if (maxNativeAdLoader != null) {
            maxNativeAdLoader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Only delegates to the superclass, so no ad or consent state is refreshed on resume.
        super.onResume();
    }

}
