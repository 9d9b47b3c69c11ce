// Stand-in for the Facebook mediation adapter's FacebookExtras: a = the native-banner flag, a() = build().
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookExtras {
    public static boolean a;

    public static Bundle a() {
        Bundle extras = new Bundle();
        extras.putBoolean("native_banner", a);
        return extras;
    }
}
