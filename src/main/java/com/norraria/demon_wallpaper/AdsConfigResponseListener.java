/*
 * Parses a Volley string response holding an "Ads" JSON array and copies each element's ad
 * settings into static fields of AdConfig, where other code reads them. Every element writes the
 * same fields, so with several elements the last one wins: with two elements, the values from
 * index 1 remain. An empty array leaves AdConfig untouched. Any JSON error is caught and only
 * printed.
 */
package com.norraria.demon_wallpaper;

import com.android.volley.Response;
import com.norraria.demon_wallpaper.config.AdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdsConfigResponseListener implements Response.Listener
{
    @Override
    public final void onResponse(Object response)
    {
        try
        {
            // The response must be a String, since any other type throws ClassCastException, which
            // the JSONException catch does not handle.
            JSONObject jsonObject = new JSONObject(((String) response));
            JSONArray jsonArray = jsonObject.getJSONArray("Ads");
            for (int i = 0; i < jsonArray.length(); ++i)
            {
                JSONObject adsObject = jsonArray.getJSONObject(i);
                // Keys are read in this order, and each getString throws on a missing key. A
                // failure midway leaves the earlier fields of that element updated and the later
                // ones at their old values; for example, a missing unity_inter keeps the new
                // unityId but the old unityInter.
                AdConfig.statusApp = adsObject.getString("status_app");
                AdConfig.linkRedirect = adsObject.getString("link_redirect");
                AdConfig.admobInterId = adsObject.getString("admob_interid");
                AdConfig.admobNativeId = adsObject.getString("admob_nativeid");
                AdConfig.admobBanner = adsObject.getString("admob_banner");
                AdConfig.selectAdsInterstitial = adsObject.getString("select_ads_interstitial");
                AdConfig.selectAdsBanner = adsObject.getString("select_ads_banner");
                AdConfig.selectAdsNative = adsObject.getString("select_ads_native");
                AdConfig.intervalInterstitial = adsObject.getString("interval_intertitial");
                AdConfig.unityId = adsObject.getString("unityID");
                AdConfig.unityInter = adsObject.getString("unity_inter");
                adsObject.getString("unity_banner");
                AdConfig.applovinNative = adsObject.getString("applovin_native");
                AdConfig.applovinBanner = adsObject.getString("applovin_banner");
                AdConfig.applovinInter = adsObject.getString("applovin_inter");
                AdConfig.applovinZone = adsObject.getString("applovin_zone");
                AdConfig.selectExit = adsObject.getString("select_exit");
                adsObject.getString("on_off_category");
                String opMore = adsObject.getString("on_off_more_app");
                AdConfig.onOffMoreApp = opMore;
                AdConfig.hpkAdmob1 = adsObject.getString("hpk_admob1");
                AdConfig.hpkAdmob2 = adsObject.getString("hpk_admob2");
                AdConfig.hpkAdmob3 = adsObject.getString("hpk_admob3");
                AdConfig.hpkAdmob4 = adsObject.getString("hpk_admob4");
                AdConfig.hpkAdmob5 = adsObject.getString("hpk_admob5");
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
