/*
 * Adds getItemType to the base model, returning 0 unless a subclass overrides it.
 */
package com.milador.mvvm.widget.base;

public class BaseMultiCustomerViewData extends BaseCustomerViewData {
    public int getItemType() {
        return 0;
    }
}
