/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget, not served): a platform SeekBar (0..100)
 * reporting its progress through OnSeekChangeListener. The indicator text is the format with
 * "${PROGRESS}" replaced by the progress; it is kept as the view's content description.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    private static final String PROGRESS = "${PROGRESS}";

    private OnSeekChangeListener mListener;
    private String mIndicatorTextFormat = PROGRESS;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateIndicatorText();
                if (mListener != null) {
                    mListener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) mListener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) mListener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
        updateIndicatorText();
    }

    public void setIndicatorTextFormat(String format) {
        mIndicatorTextFormat = format == null ? PROGRESS : format;
        updateIndicatorText();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    private void updateIndicatorText() {
        // The SeekBar constructor sets the progress before this class's fields are initialised.
        if (mIndicatorTextFormat != null) {
            setContentDescription(mIndicatorTextFormat.replace(PROGRESS, String.valueOf(getProgress())));
        }
    }
}
