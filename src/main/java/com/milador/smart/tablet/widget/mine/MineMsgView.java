/*
 * Shows one message row: getLayoutId names the layout for the base view, and setDataToView passes
 * each MsgViewData to the generated binding, which fills the row.
 */
package com.milador.smart.tablet.widget.mine;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutMineMsgItemBinding;

/**
 * 我的-消息列表item. It binds its data to the layout, and root clicks do nothing.
 */
public class MineMsgView extends BaseCustomerView<LayoutMineMsgItemBinding, MsgViewData> {

    public MineMsgView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // Must match LayoutMineMsgItemBinding, the binding type given to the base class.
        return R.layout.layout_mine_msg_item;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setDataToView(MsgViewData viewData) {
        // Replacing the binding's view data is what refreshes the row for a new item.
        getDataBinding().setViewData(viewData);
    }
}
