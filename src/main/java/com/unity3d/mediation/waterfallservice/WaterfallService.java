/*
 * Holds the executor and the event reporter shared by waterfall runs; AdLoadRequest and
 * WaterfallRunnable send their events through tracker.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import com.unity3d.mediation.tracking.EventReporter;

import java.util.concurrent.ExecutorService;

public final class WaterfallService implements WaterfallApi {

    public final ExecutorService executor;
    public final EventReporter tracker;

    public WaterfallService(ExecutorService executor, DiagnosticEventTracker eventTracker) {
        this.executor = executor;
        this.tracker = eventTracker;
    }
}
