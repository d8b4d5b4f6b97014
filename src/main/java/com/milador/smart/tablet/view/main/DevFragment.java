/*
 * Shows devices grouped by area as a row of tab titles above a ViewPager, with one MainDevFragment
 * page per area. initData resets the two lists and asks DevViewModel to refresh. onListItemInsert
 * rebuilds the page and title lists from the area list. initTabs then attaches a fresh pager
 * adapter, a CommonNavigator tab strip and a page listener to those lists. listFragment and
 * entities are cleared and filled in the same loop, so index i in one pairs with index i in the
 * other. startDeviceInfo takes the device's type from its uid, and goDeviceInfo opens the matching
 * route with the device in a Bundle.
 */
package com.milador.smart.tablet.view.main;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvivia.base.utils.ArrayUtils;
import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.base.utils.ToastUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperFragment;
import com.milador.smart.tablet.databinding.FragmentDevBinding;
import com.milador.smart.tablet.entities.dev.AreaEntity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.main.DevModel;
import com.milador.smart.tablet.view.MyPagerAdapter;
import com.milador.smart.tablet.view.dev.MainDevFragment;
import com.milador.smart.tablet.viewmodel.main.DevViewModel;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 设备集合页面（显示多个设备，根据设备的分类进行显示）
 */
public class DevFragment extends FanMiSuperFragment<FragmentDevBinding, DevViewModel> {

    private final String TAG = "DevFragment";
    /**
     * 用来显示所有的一级位置称谓
     */
    private CommonNavigator commonNavigator;

    /**
     * Supplies tab titles from entities by index; a new one is created on each initTabs call.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;

    /**
     * 用来显示所有内容Fragment的VIewPage
     */
    private List<Fragment> listFragment;

    /**
     * Pages listFragment into the ViewPager; it is replaced on every initTabs call.
     */
    private MyPagerAdapter myPagerAdapter;

    /**
     * Kept so the next initTabs call can detach the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Id and name copies of the areas in tab order, read by index for titles and logging, parallel
     * to listFragment.
     */
    List<AreaEntity> entities;

    /**
     * Maps a device type to a route and a bundle key. The three switch-like types share the switch
     * screen, and window and curtain share the curtain screen. The mechanical_valve route is built
     * from the type itself. Any other type goes to the msg screen. Because equals is called on the
     * literals, a null type falls through to the last branch without throwing.
     */
    private void goDeviceInfo(String type, DeviceItemViewData deviceItemViewData) {
        Bundle bundle = new Bundle();

        if ("switch_panel".equals(type)
                || "smart_plug".equals(type)
                || "single_switch_panel".equals(type)) {

            //切换type组件跳转
            bundle.putSerializable("device_switch_data_param", deviceItemViewData);
            viewModel.startActivity("/app/view/things/switch", bundle);
        } else if ("window".equals(type)
                || "curtain".equals(type)) {
            //窗帘type组件跳转
            bundle.putSerializable("device_window_data_param", deviceItemViewData);
            viewModel.startActivity("/app/view/things/curtain", bundle);
        } else if ("mechanical_valve".equals(type)) {
            bundle.putSerializable("device_mechanical_valve_data", deviceItemViewData);
            // With this branch's type the route becomes /app/view/things/mechanical_valve.
            viewModel.startActivity("/app/view/things/" + type, bundle);
        } else {
            bundle.putSerializable("device_data", deviceItemViewData);
            viewModel.startActivity("/app/view/things/msg", bundle);
        }
    }


    /**
     * Rebuilds the pager and the tab strip from the current listFragment and entities. Every list
     * update ends here, so all adapters are replaced rather than updated.
     */
    private void initTabs() {
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        myPagerAdapter.setData(listFragment);
        viewDataBinding.viewPager.setAdapter(myPagerAdapter);

        commonNavigator = new CommonNavigator(getContext());
        commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Gives zero titles while entities is null, before initData has created it.
                return entities == null ? 0 : entities.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(entities.get(index).getName());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.rgb_A8A9B7));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.rgb_3C3D49));
                simplePagerTitleView.setTextSize(16);
                // Clicking a title moves the pager to the same index, which holds the matching
                // area's MainDevFragment.
                simplePagerTitleView.setOnClickListener(v -> viewDataBinding.viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the selected title; the normal and
                // selected colours alone mark the selection.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        viewDataBinding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the strip's selected title in step with pager scrolling and page selection.
        ViewPagerHelper.bind(viewDataBinding.magicIndicator, viewDataBinding.viewPager);
        // Removes the listener added by the previous initTabs call, so repeated rebuilds leave one
        // logging listener on the pager instead of a growing stack.
        viewDataBinding.viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                Logcat.d(TAG,"fragment:"+entities.get(position).getName()+" position:"+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        };
        viewDataBinding.viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void initData() {
        listFragment = new ArrayList<Fragment>();
        entities = new ArrayList<AreaEntity>();
        // Both lists must exist before this call, because onListItemInsert and the navigator's
        // getCount read them.
        viewModel.refresh();
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    /**
     * When temp is empty, the previous tabs are kept and only the adapters and navigator are
     * rebuilt around them.
     */
    @Override
    public void onListItemInsert(ObservableArrayList temp, int start, int count) {
        if (!ListUtil.isEmpty(temp)) {
            // Walks temp from the end backwards, so the tab order is the reverse of the order in
            // temp: "全部", appended last by DevModel, comes first, and every server area gets a tab.
            listFragment.clear();
            entities.clear();
            for (int i = temp.size() - 1; i >= 0; i--) {
                AreaEntity areaEntity = (AreaEntity) temp.get(i);
                // Each area gets a page keyed by its id and a fresh id and name copy for its
                // title, added together so the two lists stay aligned.
                listFragment.add(new MainDevFragment(areaEntity.getId()));
                entities.add(new AreaEntity(areaEntity.getId(), areaEntity.getName()));
            }
        }
        initTabs();
    }

    @Override
    public void onTryRefresh() {

    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createDevViewModel();
    }

    @Override
    protected int getBindingVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dev;
    }

    /**
     * Example: the uid "x:smart_plug:y" splits into three parts, and array[1] is "smart_plug",
     * which opens the switch screen. An empty uid returns silently. A uid that splits into a
     * non-empty array with other than three parts shows a toast and stops.
     */
    public void startDeviceInfo(final DeviceItemViewData deviceItemViewData) {
        String uid = deviceItemViewData.getDeviceUid();
        if (StringUtils.isEmpty(uid)) {
            return;
        }

        String[] array = uid.split(":");
        if (!ArrayUtils.isEmpty(array) && array.length != 3) {
            ToastUtils.toastShortMsg(getContext(), "Thing Error uid:" + uid);
            return;
        }
        goDeviceInfo(array[1], deviceItemViewData);
    }

    /**
     * Builds DevViewModel from the application and a new DevModel. The types and with lists are
     * positional, so their order must match.
     */
    protected DevViewModel createDevViewModel() {
        DevModel devModel = new DevModel();
        return ViewModelParameterizedProvider
                .of(this)
                .types(Application.class, DevModel.class)
                .with(App.getInstance(), devModel)
                .get(DevViewModel.class);
    }

}
