/*
 * Holds the Android Context that adapters receive when asked for header bidding tokens.
 */
package com.unity3d.mediation;

import android.content.Context;

public final class AppContextHolder {

    public final Context context;


    public AppContextHolder(Context context) {
        this.context = context;
    }
}
