/*
 * Observable model base for custom views, also Serializable.
 */
package com.milador.mvvm.widget.base;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class BaseCustomerViewData extends BaseObservable implements Serializable {
}
