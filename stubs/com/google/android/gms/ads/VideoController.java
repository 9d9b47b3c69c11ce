// Stand-in for Google Mobile Ads' VideoController: a = lock, b = the video (null: no video content).
package com.google.android.gms.ads;

public class VideoController {
    public final Object a = new Object();
    public Object b;
    private VideoLifecycleCallbacks callbacks;

    public void a(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        a(callbacks);
    }

    public static abstract class VideoLifecycleCallbacks {
        /** onVideoEnd */
        public void a() {}
    }
}
