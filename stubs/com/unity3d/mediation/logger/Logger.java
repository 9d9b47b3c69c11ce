// Stand-in for the Unity Mediation SDK's Logger: its levels written to java.util.logging.
package com.unity3d.mediation.logger;

import java.util.logging.Level;

public final class Logger {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("UnityMediation");

    private Logger() {}

    public static void finer(String message) {
        LOG.finer(message);
    }

    public static void fine(String message) {
        LOG.fine(message);
    }

    public static void info(String message) {
        LOG.info(message);
    }

    public static void warning(String message) {
        LOG.warning(message);
    }

    public static void severe(String message) {
        LOG.severe(message);
    }

    public static void severe(String message, Throwable throwable) {
        LOG.log(Level.SEVERE, message, throwable);
    }

    public static void severe(Throwable throwable) {
        LOG.log(Level.SEVERE, String.valueOf(throwable), throwable);
    }
}
