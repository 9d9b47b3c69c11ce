/*
 * Parses a Volley string response holding an "Exit" JSON array and copies each element's promotion
 * icon, title, description, image and link into static AdConfig fields. Every element writes the
 * same fields, so the last one wins, and an empty array changes nothing. A missing key throws at
 * that getString and leaves the earlier fields of that element updated. The exception is only
 * printed, and a non-String response throws ClassCastException, which is not caught.
 */
package com.norraria.demon_wallpaper;

import com.android.volley.Response;
import com.norraria.demon_wallpaper.config.AdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExitConfigResponseListener implements Response.Listener
{
    @Override
    public final void onResponse(Object response)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(((String) response));
            JSONArray jsonArray = jsonObject.getJSONArray("Exit");
            for (int i = 0; i < jsonArray.length(); ++i)
            {
                JSONObject adsObject = jsonArray.getJSONObject(i);
                AdConfig.promoteIcon = adsObject.getString("icon_promote");
                AdConfig.promoteTitle = adsObject.getString("judul_promote");
                AdConfig.promoteDescription = adsObject.getString("deskripsi_promote");
                AdConfig.promoteImage = adsObject.getString("gambar_promote");
                AdConfig.promoteLink = adsObject.getString("link_promote");
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
