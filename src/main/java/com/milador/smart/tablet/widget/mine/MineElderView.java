package com.milador.smart.tablet.widget.mine;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutMineItemBinding;

/**
 * 我的-老人列表item. A root click opens the elder's birthday screen through MainActivity.
 */
public class MineElderView extends BaseCustomerView<LayoutMineItemBinding, MineElderViewData> {

    public MineElderView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mine_item;
    }

    @Override
    protected void onRootClick(View view) {
        Context context = getContext();
        // Clicks do nothing unless the row is hosted in MainActivity.
        if (context != null && context instanceof MainActivity) {
            ((MainActivity) context).goDetail(getViewData());
        }
    }

    @Override
    protected void setDataToView(MineElderViewData viewData) {
        getDataBinding().setViewData(viewData);
    }
}
