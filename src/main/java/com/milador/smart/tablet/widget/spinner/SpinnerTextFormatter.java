package com.milador.smart.tablet.widget.spinner;

import android.text.Spannable;

/**
 * Implementations of this interface allow transformation on spinner
 * views `setText` functions.
 */
public interface SpinnerTextFormatter {

  /**
   * Returns a Spannable that will be passed to `setText` method of a TextView.
   *
   * @param text Original text
   * @return Transformed text
   */
  Spannable format(String text);
}
