// Stand-in for OneSignal (4.x, class OneSignal): records what the app gives it.
// logCatLevel and visualLogLevel are the levels setLogLevel was given.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static LOG_LEVEL logCatLevel;
    public static LOG_LEVEL visualLogLevel;
    public static Context appContext;
    public static String appId;

    /**
     * Only stores the levels; OneSignal itself also applies them to its logging.
     */
    public static void setLogLevel(LOG_LEVEL inLogCatLevel, LOG_LEVEL inVisualLogLevel) {
        logCatLevel = inLogCatLevel;
        visualLogLevel = inVisualLogLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }
}
