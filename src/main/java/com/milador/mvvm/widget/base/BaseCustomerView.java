/*
 * Inflates a data-binding layout chosen by the subclass into this LinearLayout and sends clicks on
 * its root first to an optional listener, then to the subclass hook. setData stores the model,
 * lets the subclass bind it, flushes pending bindings and then calls onUpdateData. Subclasses
 * supply the layout id, the binding step and the root-click handling.
 */
package com.milador.mvvm.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCustomerView<T extends ViewDataBinding, M> extends LinearLayout implements View.OnClickListener, ICustomerView<M> {

    protected T dataBinding;
    private M viewData;
    private ICustomeViewActionListener mListener;

    public BaseCustomerView(Context context) {
        super(context);
        init();
    }

    public BaseCustomerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCustomerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (inflater != null) {
            // attachToRoot is false, so the layout root is not added here; addView below adds it
            // as a child of this view.
            dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), this, false);
            dataBinding.getRoot().setOnClickListener(view -> {
                // The listener is read at click time, so it may be set after construction; it
                // receives the current viewData, which is null until setData runs.
                if (mListener != null) {
                    mListener.onAction(ICustomeViewActionListener.ACTION_ROOT_VIEW_CLICKED, view, viewData);
                }
                onRootClick(view);
            });
            addView(dataBinding.getRoot());
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public void setActionListener(ICustomeViewActionListener listener) {
        mListener = listener;
    }

    @Override
    public void setData(M viewData) {
        this.viewData = viewData;
        setDataToView(this.viewData);
        if (dataBinding != null) {
            // Applies binding changes immediately instead of on the next frame, so onUpdateData
            // runs against updated views.
            dataBinding.executePendingBindings();
        }
        onUpdateData();
    }

    @Override
    public View getRootView() {
        // Overrides View.getRootView to return the inflated layout root instead of the window's
        // top view.
        return dataBinding.getRoot();
    }

    protected abstract void setDataToView(M viewData);

    protected abstract void onRootClick(View view);

    protected void onUpdateData() {
    }

    @Override
    public void onClick(View view) {
    }

    protected M getViewData() {
        return viewData;
    }

    protected T getDataBinding() {
        return dataBinding;
    }

    @Override
    public void setStyle(int style) {

    }
}
