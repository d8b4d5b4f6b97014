/*
 * Shows one discovery row bound from DiscoveryItemViewData and turns a tap on it into a request
 * for the detail screen.
 */
package com.milador.smart.tablet.widget.discovery;

import android.content.Context;
import android.view.View;

import com.dorvivia.base.utils.ToastUtils;
import com.dorvivia.framwork.ui.BaseFragment;
import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutDiscoveryItemBinding;
import com.milador.smart.tablet.view.main.DiscoveryFragment;

/**
 * 发现列表item. A root click opens the detail screen through the discovery tab.
 */
public class DiscoveryItemView extends BaseCustomerView<LayoutDiscoveryItemBinding, DiscoveryItemViewData> {

    public DiscoveryItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_discovery_item;
    }

    @Override
    protected void onRootClick(View view) {
        Context context = getContext();
        // Clicks do nothing unless the row is hosted in MainActivity.
        if (context != null && context instanceof MainActivity) {
            // The discovery fragment is looked up by its tab key on the hosting MainActivity, and
            // the tap is passed on only when that lookup yields a DiscoveryFragment.
            BaseFragment fragment = ((MainActivity) context).getFragment(MainActivity.DISCOVERY_FRAGMENT);
            if (fragment != null && fragment instanceof DiscoveryFragment) {
                DiscoveryItemViewData viewData = getViewData();
                // A row not yet given data ignores the tap silently. This differs from a missing
                // or wrongly typed fragment, which shows the generic error toast.
                if (viewData != null) {
                    ((DiscoveryFragment) fragment).goDiscoveryDetail(viewData);
                }
            } else {
                ToastUtils.toastShortMsg(context, getResources().getString(R.string.msg_catch_crash));
            }
        }
    }

    @Override
    protected void setDataToView(DiscoveryItemViewData viewData) {
        // The whole item becomes the layout's binding variable.
        getDataBinding().setViewData(viewData);
    }
}
