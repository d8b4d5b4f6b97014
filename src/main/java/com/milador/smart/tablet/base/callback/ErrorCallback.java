/*
 * Gives LoadSir the error layout. It does not override onReloadEvent, so the base class decides
 * what a tap does.
 */
package com.milador.smart.tablet.base.callback;

import com.kingja.loadsir.callback.Callback;
import com.milador.smart.tablet.R;

/**
 * 加载失败页，点击页面重新加载（onRetryBtnClick）。
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_error;
    }
}
