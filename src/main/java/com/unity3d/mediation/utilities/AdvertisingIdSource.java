package com.unity3d.mediation.utilities;

import android.app.Activity;

/**
 * Helper for fetching advertising id.
 */
public interface AdvertisingIdSource {

    /**
     * Fetch advertising id from advertising services (Google).
     *
     * @param activity Some activity context for opening a Google services connection.
     */
    void fetchAdvertisingId(Activity activity);

    /**
     * Get fetched advertising id.
     *
     * @return Advertising id if formerly fetched, otherwise null.
     */
    String getAdvertisingId();
}
