package com.norraria.demon_wallpaper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Paid-revenue events are received and dropped.
 */
public final class RevenueListener implements MaxAdRevenueListener {
    @Override
    public final void onAdRevenuePaid(MaxAd ad) {

    }
}
