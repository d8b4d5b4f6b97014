/*
 * Callback notified with the new display style whenever it changes.
 */
package com.milador.mvvm.widget.displaystyle;

public interface DisplayStyleObserver {
    void onDisplayStyleChanged(UiConfig.DisplayStyle style);
}
