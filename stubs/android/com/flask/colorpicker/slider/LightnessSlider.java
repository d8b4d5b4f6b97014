/* Stand-in for ColorPicker's LightnessSlider (com.flask.colorpicker, not served): a 0..1 slider. */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.util.AttributeSet;

public class LightnessSlider extends AbsCustomSlider {

    public LightnessSlider(Context context) {
        super(context);
    }

    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
