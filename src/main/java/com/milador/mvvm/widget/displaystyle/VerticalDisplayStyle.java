/*
 * Int constants for vertical display styles; the annotation is kept only in source.
 */
package com.milador.mvvm.widget.displaystyle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VerticalDisplayStyle {
    int FLAT = 0;
    int REGULAR = 1;
}
