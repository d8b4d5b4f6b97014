/*
 * Seek bar that works in a shifted range: the platform progress runs 0..(max - min), min is added
 * on every report, and min is subtracted on every set. The constructor installs its own platform
 * change listener. That listener turns events into three callbacks on one
 * OnProgressChangedListener: each change, the value when a drag ends, and a final value. The final
 * value is sent after a drag ends or right after any change not made by the user.
 */
package com.milador.smart.tablet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The other version's seek bar over a range (min to max, set through getConfigBuilder()). It tells
 * its listener of each change, of the value when the finger is lifted, and of the value it settles
 * on after a change (getProgressOnFinally).
 */
public class BubbleSeekBar extends SeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Sets the range; build() applies it. */
    public class ConfigBuilder {
        /**
         * The builder starts from the bar's current range, min and min plus the platform max.
         */
        private float min = BubbleSeekBar.this.min;
        private float max = BubbleSeekBar.this.min + getMax();

        public ConfigBuilder min(float min) { this.min = min; return this; }

        public ConfigBuilder max(float max) { this.max = max; return this; }

        public void build() {
            // Values are truncated to int; for example, min 10.7 and max 40.2 give min 10 and a
            // platform max of (int) 29.5 = 29, so the range is 10..39.
            BubbleSeekBar.this.min = (int) min;
            setMax((int) (max - min));
        }
    }

    private int min;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform listener is installed on SeekBar itself, and a later call to
        // setOnSeekBarChangeListener would replace it and stop all three callbacks.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener == null) return;
                // The int and float arguments carry the same shifted value; for example, with min
                // 10, platform progress 5 reports 15.
                listener.onProgressChanged(BubbleSeekBar.this, progress + min, progress + min, fromUser);
                // A change made in code counts as settled at once, while a drag waits for the
                // finger to lift.
                if (!fromUser) listener.getProgressOnFinally(BubbleSeekBar.this, progress + min, progress + min, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener == null) return;
                int value = seekBar.getProgress() + min;
                listener.getProgressOnActionUp(BubbleSeekBar.this, value, value);
                listener.getProgressOnFinally(BubbleSeekBar.this, value, value, true);
            }
        });
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the bar to the value (within min..max). */
    public void setProgress(float progress) {
        // Rounds to the nearest whole value before shifting; with min 10, 15.6 becomes 16, which
        // is platform progress 6.
        super.setProgress(Math.round(progress) - min);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress - min);
    }
}
