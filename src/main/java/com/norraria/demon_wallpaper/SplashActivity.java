/*
 * Decides at start-up where the ad config comes from and when to move on to the home screen. With
 * a connection it queues a Volley request handled by AdsConfigResponseListener. Offline, it copies
 * the "Ads" array of the bundled wallpaper.json into AdConfig's static fields. A four-second
 * CountDownTimer then checks the write-storage permission. HomeActivity starts either at once or
 * from onRequestPermissionsResult once the request is answered.
 */
package com.norraria.demon_wallpaper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.norraria.demon_wallpaper.config.AdConfig;

/**
 * Splash screen. It loads the ad config from the network or the bundled asset. After four seconds
 * it opens HomeActivity, once the storage permission is answered.
 */
public class SplashActivity extends AppCompatActivity {

    public static int interstitialClickCount;
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    public CountDownTimer timer;
    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_splash);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // These flags let the layout draw behind the transparent status bar set on the previous
        // line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Uses the same online test as MainMoreActivity; no active network means the bundled asset
        // is used.
        boolean isNetworkAvailable = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();

        if (isNetworkAvailable) {
            AdsConfigResponseListener listener = new AdsConfigResponseListener();
            SplashErrorListener error = new SplashErrorListener(this);
            // Nothing waits for this response; the timer below starts right away, so HomeActivity
            // can open before the fetched config is applied.
            com.android.volley.toolbox.StringRequest jsonArrayRequest = new com.android.volley.toolbox.StringRequest("https://config.example/dev/app/jsonfiles/oct/demon_oct_v2.json", listener, error);
            com.android.volley.toolbox.Volley.newRequestQueue(this).add(jsonArrayRequest);
        } else {
            String jsonString = null;
            try {
                InputStream inputStream = getAssets().open("wallpaper.json");
                // available() sets the buffer size and a single read fills it with the whole
                // asset.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                jsonString = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Parse errors here are swallowed silently, with no toast, so AdConfig keeps whatever
            // it held before for any field not reached.
            try {
                JSONObject exit = new JSONObject(jsonString);
                JSONArray exitArr = exit.getJSONArray("Ads");
                // Each entry overwrites every field, so only the last entry counts. getString
                // throws on a missing key, and that ends the loop. If "unity_banner" were missing,
                // unityId and unityInter would be set, but applovinNative and the fields after it
                // would keep their earlier values.
                for (int i = 0; i < exitArr.length(); i++) {
                    JSONObject jsonOBJ = exitArr.getJSONObject(i);
                    AdConfig.statusApp = jsonOBJ.getString("status_app");
                    AdConfig.linkRedirect = jsonOBJ.getString("link_redirect");
                    AdConfig.admobInterId = jsonOBJ.getString("admob_interid");
                    AdConfig.admobNativeId = jsonOBJ.getString("admob_nativeid");
                    AdConfig.admobBanner = jsonOBJ.getString("admob_banner");
                    AdConfig.selectAdsInterstitial = jsonOBJ.getString("select_ads_interstitial");
                    AdConfig.selectAdsBanner = jsonOBJ.getString("select_ads_banner");
                    AdConfig.selectAdsNative = jsonOBJ.getString("select_ads_native");
                    AdConfig.intervalInterstitial = jsonOBJ.getString("interval_intertitial");
                    AdConfig.unityId = jsonOBJ.getString("unityID");
                    AdConfig.unityInter = jsonOBJ.getString("unity_inter");
                    // unity_banner and on_off_category are read but not stored; they still have to
                    // be present, or the fields after them are not filled.
                    jsonOBJ.getString("unity_banner");
                    AdConfig.applovinNative = jsonOBJ.getString("applovin_native");
                    AdConfig.applovinBanner = jsonOBJ.getString("applovin_banner");
                    AdConfig.applovinInter = jsonOBJ.getString("applovin_inter");
                    AdConfig.applovinZone = jsonOBJ.getString("applovin_zone");
                    AdConfig.selectExit = jsonOBJ.getString("select_exit");
                    jsonOBJ.getString("on_off_category");
                    AdConfig.onOffMoreApp = jsonOBJ.getString("on_off_more_app");
                    AdConfig.hpkAdmob1 = jsonOBJ.getString("hpk_admob1");
                    AdConfig.hpkAdmob2 = jsonOBJ.getString("hpk_admob2");
                    AdConfig.hpkAdmob3 = jsonOBJ.getString("hpk_admob3");
                    AdConfig.hpkAdmob4 = jsonOBJ.getString("hpk_admob4");
                    AdConfig.hpkAdmob5 = jsonOBJ.getString("hpk_admob5");
                }
            } catch (JSONException ignored) {
            }
        }
        // Runs for 4000 ms with 1000 ms ticks. onTick is empty, so only onFinish has any effect.
        timer = new CountDownTimer(4000L, 1000L) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Without the permission, the request uses code 112, which
                // onRequestPermissionsResult matches; HomeActivity opens only after that answer.
                if (ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                } else {
                    Intent intent = new Intent(getBaseContext(), HomeActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from HomeActivity
                    // does not return to it.
                    finish();
                }
            }
        }.start();
    }

    @Override
    public final void onDestroy() {
        // Leaving the splash early stops the timer, so Home does not open after the user left.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 112 is handled; any other request code leaves the user on the splash screen.
        if (requestCode == 112) {
            // Moves on whether the permission is granted or denied; without it, saving fails with
            // an error toast.
            Intent intent = new Intent(getBaseContext(), HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
