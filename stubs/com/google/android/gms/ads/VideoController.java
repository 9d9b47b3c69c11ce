// Stand-in for Google Mobile Ads' VideoController: a = lock, b = the video (null: no video content).
package com.google.android.gms.ads;

public class VideoController {
    public final Object a = new Object();
    public Object b;
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // The callbacks are only stored; no video plays here, so onVideoEnd is never called.
        this.callbacks = callbacks;
    }

    public static abstract class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
