/*
 * Logs the name, description and latency of each mediation adapter once Mobile Ads initialization
 * completes, one debug line per adapter under the tag MyApp.
 */
package com.norraria.demon_wallpaper;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> map = status.getAdapterStatusMap();
        // Adapters are visited in the map's key order, and an empty status map logs nothing at
        // all.
        for (String k : map.keySet()) {
            AdapterStatus adapterStatus = map.get(k);
            // The fields are logged in order: adapter name, getDescription(), then getLatency()
            // as an integer.
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", k, adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
        }
    }
}
