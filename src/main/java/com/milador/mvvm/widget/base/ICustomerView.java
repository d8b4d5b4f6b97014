/*
 * Contract for custom views: style selection, action listener registration and data setting.
 */
package com.milador.mvvm.widget.base;

import androidx.annotation.IdRes;

public interface ICustomerView<M> {

    void setStyle(@IdRes int style);

    void setActionListener(ICustomeViewActionListener listener);

    void setData(M viewItem);

}
