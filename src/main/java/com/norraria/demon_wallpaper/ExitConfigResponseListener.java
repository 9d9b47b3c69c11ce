package com.norraria.demon_wallpaper;

import androidx.activity.l;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the Exit array into the promo fields of l. It writes the same fields as
 * PromoConfigResponseListener, so whichever response is handled last sets the values.
 */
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
                // The last element wins. A missing key throws and leaves the fields assigned so
                // far in place.
                JSONObject adsObject = jsonArray.getJSONObject(i);
                l.g0 = adsObject.getString("icon_promote");
                l.h0 = adsObject.getString("judul_promote");
                l.i0 = adsObject.getString("deskripsi_promote");
                l.j0 = adsObject.getString("gambar_promote");
                l.k0 = adsObject.getString("link_promote");
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
