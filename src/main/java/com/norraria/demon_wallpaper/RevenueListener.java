/*
 * AppLovin MAX revenue listener that accepts each paid-revenue event and does nothing with it.
 */
package com.norraria.demon_wallpaper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class RevenueListener implements MaxAdRevenueListener {
    @Override
    public void onAdRevenuePaid(final MaxAd ad) {
    }
}
