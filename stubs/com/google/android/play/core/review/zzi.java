// Stand-in for Play Core's internal review service client (zzi).
package com.google.android.play.core.review;

import android.content.Context;

public class zzi {
    final Context context;

    public zzi(Context context) {
        this.context = context;
    }
}
