package com.milador.smart.tablet.widget.spinner;

import android.text.Spannable;
import android.text.SpannableString;

/**
 * Default formatter that does nothing to spinner item string.
 */
public class SimpleSpinnerTextFormatter implements SpinnerTextFormatter {
    /**
     * Wraps the text without adding spans, so the TextView shows it unchanged.
     */
    @Override
    public Spannable format(String text) {
        return new SpannableString(text);
    }
}
