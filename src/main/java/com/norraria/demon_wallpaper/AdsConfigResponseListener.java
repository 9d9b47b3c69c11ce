package com.norraria.demon_wallpaper;

import androidx.activity.l;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the ads config JSON and copies each named value into static fields of l, where other
 * screens read them.
 */
public final class AdsConfigResponseListener implements Response.Listener
{
    @Override
    public final void onResponse(Object response)
    {
        try
        {
            // The response must be a String. Any other type throws ClassCastException, which this
            // method does not catch.
            JSONObject jsonObject = new JSONObject(((String) response));
            JSONArray jsonArray = jsonObject.getJSONArray("Ads");
            // Every element writes the same fields, so the last element wins. An empty array
            // leaves earlier values as they were.
            for (int i = 0; i < jsonArray.length(); ++i)
            {
                // A missing key throws JSONException and stops parsing part-way. Fields assigned
                // before that point keep the new values, and the rest keep the old ones.
                JSONObject adsObject = jsonArray.getJSONObject(i);
                l.V = adsObject.getString("status_app");
                l.W = adsObject.getString("link_redirect");
                l.S = adsObject.getString("admob_interid");
                l.T = adsObject.getString("admob_nativeid");
                l.U = adsObject.getString("admob_banner");
                l.P = adsObject.getString("select_ads_interstitial");
                l.Q = adsObject.getString("select_ads_banner");
                l.R = adsObject.getString("select_ads_native");
                l.X = adsObject.getString("interval_intertitial");
                l.Y = adsObject.getString("unityID");
                l.Z = adsObject.getString("unity_inter");
                // This value is read but not stored. getString still throws if the key is absent,
                // and so does on_off_category below.
                adsObject.getString("unity_banner");
                l.a0 = adsObject.getString("applovin_native");
                l.b0 = adsObject.getString("applovin_banner");
                l.c0 = adsObject.getString("applovin_inter");
                l.d0 = adsObject.getString("applovin_zone");
                l.f0 = adsObject.getString("select_exit");
                adsObject.getString("on_off_category");
                String opMore = adsObject.getString("on_off_more_app");
                l.e0 = opMore;
                l.l0 = adsObject.getString("hpk_admob1");
                l.m0 = adsObject.getString("hpk_admob2");
                l.n0 = adsObject.getString("hpk_admob3");
                l.o0 = adsObject.getString("hpk_admob4");
                l.p0 = adsObject.getString("hpk_admob5");
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
