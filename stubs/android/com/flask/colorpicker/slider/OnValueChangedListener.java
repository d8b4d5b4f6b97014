/* Stand-in for ColorPicker's slider listener (com.flask.colorpicker, not served). */
package com.flask.colorpicker.slider;

public interface OnValueChangedListener {
    void onValueChanged(float value);
}
