/*
 * Stand-in for the Hyphenate SDK (com.hyphenate.media, not served with its call API): the surface
 * a call's local or remote video is shown on. Without a media engine it shows nothing; it keeps
 * its scale mode and has a renderer that can be disposed.
 */
package com.hyphenate.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.superrtc.sdk.VideoView;

public class EMCallSurfaceView extends SurfaceView {

    /** The video renderer of the surface. */
    public static class Renderer {
        private boolean disposed;

        public void dispose() {
            disposed = true;
        }

        public boolean isDisposed() {
            return disposed;
        }
    }

    private Renderer renderer = new Renderer();
    private VideoView.EMCallViewScaleMode scaleMode;

    public EMCallSurfaceView(Context context) {
        super(context);
    }

    public EMCallSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EMCallSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScaleMode(VideoView.EMCallViewScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public VideoView.EMCallViewScaleMode getScaleMode() {
        return scaleMode;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    /** Lets go of the surface; the renderer is disposed by its own call. */
    public void release() {
        renderer = null;
    }
}
