/*
 * Stand-in for the TUTK IOTC SDK's Monitor (com.tutk.IOTC, a device SDK, not served): the view that
 * shows a camera's picture. A plain view that keeps the camera attached to it.
 */
package com.tutk.IOTC;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Monitor extends View {

    public boolean mEnableDither;
    private Camera camera;
    private int avChannel;

    public Monitor(Context context) {
        super(context);
    }

    public Monitor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachCamera(Camera camera, int avChannel) {
        this.camera = camera;
        this.avChannel = avChannel;
    }

    public void deattachCamera() {
        camera = null;
    }

    public void setPTZ(boolean ptz) {
    }

    public void setFixXY(boolean fix) {
    }

    public void setMaxZoom(float maxZoom) {
    }
}
