// Stand-in for OneSignal (4.x, class OneSignal): records what the app gives it.
// g = logcat log level (7 = VERBOSE), f_3 = visual log level (1 = NONE).
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static int g;
    public static int f_3;
    public static Context appContext;
    public static String appId;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
