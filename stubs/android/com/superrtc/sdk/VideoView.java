/*
 * Stand-in for the Hyphenate media library (com.superrtc.sdk, not served): holds the scale mode
 * of a call video surface.
 */
package com.superrtc.sdk;

public class VideoView {

    public enum EMCallViewScaleMode {
        EMCallViewScaleModeAspectFill
    }
}
