/*
 * Implements androidx.lifecycle's GeneratedAdapter for MyApplication, routing lifecycle events to
 * its annotated method. ON_START calls onMoveToForeground, every other event is ignored, and the
 * call made with onAny set returns immediately because no ON_ANY handler exists.
 */
package com.norraria.demon_wallpaper.config;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication application;

    public MyApplication_LifecycleAdapter(MyApplication application) {
        this.application = application;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // hasLogger is checked first, so a null logger never reaches approveCall.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call always runs; with one, logger.approveCall decides for this method
            // name.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                application.onMoveToForeground();
            }
            return;
        }
    }
}
