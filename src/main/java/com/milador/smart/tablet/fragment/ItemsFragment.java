/*
 * Shows a tab strip over a swipeable pager of child pages, plus a QR-code button that opens
 * QRWifiActivity. onCreateViewLazy sets the layout, then runs initial, which finds the views,
 * wires the indicator to the pager and adapter, and adds listeners, and then runs initData.
 * Whenever a tab is clicked or the page changes, the adapter's fragment for that position is
 * stored in a matching field. onActivityResult and doPause later read those fields, so a page
 * takes part only after it has been visited. The QR button reacts only when isNetworkAvailable
 * finds Wi-Fi connected or connecting and mobile data not in use.
 */
package com.milador.smart.tablet.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.activty.QRWifiActivity;
import com.milador.smart.tablet.adapter.ItemsPagerAdapter;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.controller.ItemsListController;
import com.milador.smart.tablet.widget.fragment.LazyFragment;
import com.milador.smart.tablet.widget.view.indicator.Indicator;
import com.milador.smart.tablet.widget.view.indicator.IndicatorViewPager;
import com.milador.smart.tablet.widget.view.indicator.slidebar.ColorBar;
import com.milador.smart.tablet.widget.view.indicator.transition.OnTransitionTextListener;
import com.milador.smart.tablet.widget.view.viewpager.SViewPager;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.lang.reflect.InvocationTargetException;

public class ItemsFragment extends LazyFragment implements LogicUtils<Void> {
    // 页面序号
    public static final int INT_ITEMS_LIST = 0;
    public static final int INT_SCENE = 1;
    public static final int INT_AREA = 2;
    public static final int INT_GARRISON_AREA = 3;
    public static final int INT_VIDEO = 4;


    private ImageView ivQrCode;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    private ItemsPagerAdapter adapter;
    /**
     * The page fields stay null until their tab is clicked or paged to; after that each holds the
     * last fragment the adapter returned for that position.
     */
    private ItemsListFragment listFragment;
    private SceneFragment sceneFragment;
    private AreaFragment areaFragment;

    /**
     * Reassigned on every call to isNetworkAvailable rather than kept from the first lookup.
     */
    private ConnectivityManager manager;
    private ItemsListController itemsListController;
    private VideoFragment videoFragment;
    private GarrisonAreaFragment garrisonAreaFragment;
    private Context context;

    /**
     * Leaves context null; Android recreates fragments through the no-argument constructor, so
     * context is not set after such a rebuild.
     */
    public ItemsFragment() {
    }

    public ItemsFragment(Context context) {
        this.context = context;
    }

    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    /**
     * 初始方法
     */
    @Override
    public void initial() {
        SViewPager viewPager = (SViewPager) findViewById(R.id.fragment_tabmain_viewPager);
        Indicator indicator = (Indicator) findViewById(R.id.fragment_tabmain_indicator);

        ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);

        // Both text colors passed are white, so tabs differ only in text size, 19.2 against 16.
        indicator.setScrollBar(new ColorBar(getApplicationContext(), Color.WHITE, 5));
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.WHITE, Color.WHITE).setSize(19.2f, 16));
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCanScroll(true);

        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(getApplicationContext());
        // Uses the child fragment manager, so the page fragments are nested under this fragment.
        adapter = new ItemsPagerAdapter(getChildFragmentManager(), getActivity());
        indicatorViewPager.setAdapter(adapter);
        /**
         * 点击页签时记录对应页面
         */
        indicatorViewPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
                // Positions outside 0 to 4 match no case and leave every page field unchanged.
                switch (position) {
                    case INT_ITEMS_LIST:
                        listFragment = (ItemsListFragment) adapter.getFragmentForPage(position);
                        break;
                    case INT_SCENE:
                        sceneFragment = (SceneFragment) adapter.getFragmentForPage(position);
                        break;
                    case INT_AREA:
                        areaFragment = (AreaFragment) adapter.getFragmentForPage(position);
                        break;
                    case INT_GARRISON_AREA:
                        garrisonAreaFragment = (GarrisonAreaFragment) adapter.getFragmentForPage(position);
                        break;
                    case INT_VIDEO:
                        videoFragment = (VideoFragment) adapter.getFragmentForPage(position);
                        break;
                }


                return false;
            }
        });

        // Mirrors the click listener so that swiping also records the page; only currentItem is
        // used, and the previous page's field keeps its old value.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                switch (currentItem) {
                    case INT_ITEMS_LIST:
                        listFragment = (ItemsListFragment) adapter.getFragmentForPage(currentItem);
                        break;
                    case INT_SCENE:
                        sceneFragment = (SceneFragment) adapter.getFragmentForPage(currentItem);
                        break;
                    case INT_AREA:
                        areaFragment = (AreaFragment) adapter.getFragmentForPage(currentItem);
                        break;
                    case INT_GARRISON_AREA:
                        garrisonAreaFragment = (GarrisonAreaFragment) adapter.getFragmentForPage(currentItem);
                        break;
                    case INT_VIDEO:
                        videoFragment = (VideoFragment) adapter.getFragmentForPage(currentItem);
                        break;
                }
            }
        });


        ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On false nothing opens; the only feedback is the toast shown inside
                // isNetworkAvailable.
                if (isNetworkAvailable()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), QRWifiActivity.class);
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Runs on every lazy start, so the status and navigation bars are recolored each time,
        // both to the same launcher background color.
        UltimateBar utUltimateBar = UltimateBar.newColorBuilder()
                .applyNav(true)//应用于底部导航栏
                .statusColor(getResources().getColor(R.color.ic_launcher_background)) //状态栏颜色
                .navColor(getResources().getColor(R.color.ic_launcher_background)) //导航栏颜色
                .build(getActivity());
        utUltimateBar.apply();
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initial, because initial looks up its views by id.
        setContentView(R.layout.items_fragment);
        initial();
        initData();
    }

    /**
     * 当前窗体获取鼠标焦点后执行
     */
    public void doResume() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
    }

    //失去焦点
    public void doPause() {
        // Returns early when initial has not built the adapter yet or the adapter has no pages;
        // otherwise it pauses the video page only if it has been recorded.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (videoFragment != null) {
            videoFragment.onPauseData();
        }

    }


    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Reuses the shared controller when getInstance returns one, and builds a new one with the
        // activity only when it returns null.
        itemsListController = ItemsListController.getInstance();
        if (itemsListController == null)
            itemsListController = new ItemsListController(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result only to the list, scene and video pages that have been recorded;
        // area pages never receive it.
        if (listFragment != null) listFragment.onActivityResult(requestCode, resultCode, data);
        if (sceneFragment != null) sceneFragment.onActivityResult(requestCode, resultCode, data);
        if (videoFragment != null) videoFragment.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns true only when mobile data is neither connected nor connecting and Wi-Fi is
     * connected or connecting. For example, Wi-Fi connected with mobile data connecting gives
     * false with the Wi-Fi toast. Every false path shows that toast except the exception path,
     * which only logs.
     */
    private boolean isNetworkAvailable() {
        manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            ToastUtils.showLong("请确保手机先已连接Wi-Fi.");
            return false;
        }

        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            ToastUtils.showLong("请确保手机先已连接Wi-Fi.");
            return false;
        }
        info.isAvailable();
        NetworkInfo.State mobile = null, wifi = null;
        try {
            // 无移动网络模块的设备上可能返回null
            NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobile = mobileInfo != null ? mobileInfo.getState() : null;
            wifi = wifiInfo != null ? wifiInfo.getState() : null;
            // Mobile data is checked first, so an active mobile link rejects the device even when
            // Wi-Fi is also up.
            if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                ToastUtils.showLong("请确保手机先已连接Wi-Fi.");
                return false;
            } else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                return true;
            } else {
                ToastUtils.showLong("请确保手机先已连接Wi-Fi.");
                return false;
            }
        } catch (Exception e) {
            handleException(e);
        }

        return false;
    }

    /**
     * Prints the failure's stack trace; the caller then returns false.
     */
    private static void handleException(Exception e) {
        String message = null;
        if (e instanceof InvocationTargetException) {
            Throwable targetException = ((InvocationTargetException) e)
                    .getTargetException();
            if (targetException != null) {
                message = targetException.getMessage();
            }
        } else {
            message = e.getMessage();
        }
        e.printStackTrace();
    }
}
