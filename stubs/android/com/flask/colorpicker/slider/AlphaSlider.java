/* Stand-in for ColorPicker's AlphaSlider (com.flask.colorpicker, not served): a 0..1 slider. */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.util.AttributeSet;

public class AlphaSlider extends AbsCustomSlider {

    public AlphaSlider(Context context) {
        super(context);
    }

    public AlphaSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
