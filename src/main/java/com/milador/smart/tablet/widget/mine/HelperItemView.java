package com.milador.smart.tablet.widget.mine;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutHelperItemBinding;
import com.milador.smart.tablet.view.mine.HelperActivity;

/**
 * 帮助分类列表item. A root click goes on to the children or the detail through HelperActivity.
 */
public class HelperItemView extends BaseCustomerView<LayoutHelperItemBinding, HelperItemViewData> {

    public HelperItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_helper_item;
    }

    /**
     * The cast assumes the row is hosted by HelperActivity.
     */
    @Override
    protected void onRootClick(View view) {
        ((HelperActivity) getContext()).toNextActivity(getViewData());
    }

    @Override
    protected void setDataToView(HelperItemViewData viewData) {
        getDataBinding().setViewData(viewData);
    }
}
