/*
 * Hosts the tablet's main screen. A bottom navigation bar switches between four content fragments
 * that share one container. The activity also starts the background services, registers the device
 * for push and requests runtime permissions. The view model's mTabViewStatus drives the tabs: each
 * value selects the nav item and records the position. It then calls showFragment, which creates
 * the fragment once and passes it to switchFragment to hide the old one and add or show the new
 * one. Positions index the tags array, so after recreation stateCheck can find the fragments again
 * by tag, using the position that onSaveInstanceState stored.
 */
package com.milador.smart.tablet;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dorvivia.base.utils.ToastUtils;
import com.dorvivia.framwork.ui.BaseDialog;
import com.dorvivia.framwork.ui.BaseFragment;
import com.milador.mvvm.base.FragmentFactory;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.common.job.MyJobService;
import com.milador.smart.tablet.common.keep.KeepLiveManager;
import com.milador.smart.tablet.databinding.ActivityMainBinding;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.main.MainModel;
import com.milador.smart.tablet.services.SseMessageService;
import com.milador.smart.tablet.services.SystemMessageServices;
import com.milador.smart.tablet.view.main.DevFragment;
import com.milador.smart.tablet.view.main.DiscoveryFragment;
import com.milador.smart.tablet.view.main.MineFragment;
import com.milador.smart.tablet.view.main.SmartHomeFragment;
import com.milador.smart.tablet.viewmodel.main.MainViewModel;
import com.milador.smart.tablet.widget.dialog.SettingLocationServiceDialog;
import com.milador.smart.tablet.widget.mine.MineElderViewData;
import com.library.utils.LocationServiceUtils;
import com.yanzhenjie.permission.AndPermission;

@Route(path = "/app/MainActivity")
public class MainActivity extends FanMiSuperActivity {
    /**
     * Shared factory used to create each tab fragment the first time its tab is chosen.
     */
    private final FragmentFactory mFragmentFactory = FragmentFactory.getInstance();

    private FragmentManager mFragmentManager;
    private SmartHomeFragment mSmartHomeFragment;
    private DiscoveryFragment mFindFragment;
    private DevFragment mDevFragment;
    private MineFragment mMineFragment;
    /**
     * Fragment now shown in layout_fragment. It is null until the first switch, and that null
     * makes switchFragment add the target without hiding anything.
     */
    private Fragment mCurrentFragment;

    /**
     * Tab positions. They double as indexes into tags, so their order must match that array. VIDEO
     * has no fragment behind it.
     */
    public final static int SMART_HOME_FRAGMENT = 0x00;
    public final static int DEV_FRAGMENT = 0x01;
    public final static int VIDEO = 0x02;
    public final static int DISCOVERY_FRAGMENT = 0x03;
    public final static int MINE_FRAGMENT = 0x04;

    /**
     * Last selected tab position, stored under POSITION in onSaveInstanceState and read back in
     * stateCheck.
     */
    private int mCurrentPos;

    private final String TAG = "MainActivity";

    private final String POSITION = "position";

    /**
     * Fragment tags indexed by tab position. Slot 2, the VIDEO position, holds the activity tag
     * because no fragment is created for that tab.
     */
    private String[] tags = {
            SmartHomeFragment.class.getSimpleName(),
            DevFragment.class.getSimpleName(),
            TAG,
            DiscoveryFragment.class.getSimpleName(),
            MineFragment.class.getSimpleName()
    };

    /**
     * Runtime permissions requested together in requestPermission.
     */
    private final String[] PERMISSIONS = {
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.GET_ACCOUNTS,
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected UiChangeViewModel getViewModel() {
        return createMainViewModel();
    }

    /**
     * BR id of the layout's view model variable
     */
    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The provider builds MainViewModel through its constructor that takes (Application,
     * MainModel), passing the app instance and a new MainModel.
     */
    protected MainViewModel createMainViewModel() {
        MainModel model = new MainModel();
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, MainModel.class)
                .with(App.getInstance(), model)
                .get(MainViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the SSE message service, schedules the job and registers keep-alive. onDestroy
        // unregisters the keep-alive, so the two calls stay paired.
        startService(new Intent(this, SseMessageService.class));
        MyJobService.startJob(this);
        KeepLiveManager.getInstance().registerKeep(this);
    }

    @Override
    public void initData() {
        ((MainViewModel) viewModel).refresh();
        // switchFragment and the null branch of stateCheck open transactions on this manager, so
        // it must be set before either runs.
        mFragmentManager = getSupportFragmentManager();
        ((MainViewModel) viewModel).setTitleText(getResources().getString(R.string.smart_home_title));
        PushServiceFactory.getCloudPushService().setPushIntentService(SystemMessageServices.class);
        ((MainViewModel) viewModel).registerToken(PushServiceFactory.getCloudPushService().getDeviceId());
        // The push device id is read three times here: to register the token with the view model
        // and to log it.
        Logcat.e(TAG, "deviceID:" + PushServiceFactory.getCloudPushService().getDeviceId());
    }

    @Override
    protected void updateSavedInstanceState(Bundle savedInstanceState) {
        // After recreation, reattach the restored fragments. On a fresh start, show the smart home
        // tab at position 0.
        if (savedInstanceState != null) {
            stateCheck(savedInstanceState);
        } else {
            showFragment(0);
        }
    }

    @Override
    public void initViewObservable() {
        ((MainViewModel) viewModel).mTabViewStatus.observe(this, integer -> {
            ((ActivityMainBinding) viewDataBinding).layoutBottomNav.setSelectedView(integer);
            mCurrentPos = integer;
            showFragment(integer);
        });
    }

    /**
     * Each fragment case creates its fragment only once, sets the title bar text and switches to
     * it. VIDEO only shows a short toast, and any other value does nothing.
     */
    private void showFragment(int fragmentType) {
        switch (fragmentType) {
            case SMART_HOME_FRAGMENT:
                if (mSmartHomeFragment == null) {
                    mSmartHomeFragment = mFragmentFactory.createFragment(SmartHomeFragment.class);
                }
                ((MainViewModel) viewModel).setTitleText(getResources().getString(R.string.smart_home_title));
                switchFragment(mCurrentFragment, mSmartHomeFragment, fragmentType);
                break;
            case DEV_FRAGMENT:
                if (mDevFragment == null) {
                    mDevFragment = mFragmentFactory.createFragment(DevFragment.class);
                }
                ((MainViewModel) viewModel).setTitleText(getResources().getString(R.string.dev_title));
                switchFragment(mCurrentFragment, mDevFragment, fragmentType);
                break;
            case VIDEO:
                // No fragment or title change for this tab, so mCurrentFragment stays on the
                // previous fragment.
                ToastUtils.toastShortMsg(this, "视频");
                break;
            case DISCOVERY_FRAGMENT:
                if (mFindFragment == null) {
                    mFindFragment = mFragmentFactory.createFragment(DiscoveryFragment.class);
                }
                ((MainViewModel) viewModel).setTitleText(getResources().getString(R.string.discovery_title));
                switchFragment(mCurrentFragment, mFindFragment, fragmentType);
                break;
            case MINE_FRAGMENT:
                if (mMineFragment == null) {
                    mMineFragment = mFragmentFactory.createFragment(MineFragment.class);
                }
                ((MainViewModel) viewModel).setTitleText(getResources().getString(R.string.mine_title));
                switchFragment(mCurrentFragment, mMineFragment, fragmentType);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the target is already current. With no current fragment the target is only
     * added. Otherwise the current one is hidden and the target is either added the first time or
     * shown again, so each fragment keeps its view state across tab switches.
     */
    private void switchFragment(Fragment current, Fragment target, int type) {
        if (mCurrentFragment != target) {
            mCurrentFragment = target;
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            if (current == null) {
                // tags[type] is the tag stateCheck later looks up, so type must be one of the
                // position constants.
                ft.add(R.id.layout_fragment, target, tags[type]).commit();
            } else {
                if (!target.isAdded()) {
                    ft.hide(current).add(R.id.layout_fragment, target, tags[type]);
                } else {
                    ft.hide(current).show(target);
                }
                ft.commit();
                // Records the position of the tab that is now visible.
                mCurrentPos = type;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(POSITION, mCurrentPos);
    }

    /**
     * Rebinds the activity to fragments the FragmentManager restored on its own. It reads the
     * saved position, looks up every fragment field by tag, takes the visible one as current and
     * reselects the matching nav item.
     */
    private void stateCheck(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            mCurrentFragment = mSmartHomeFragment;
            ft.add(R.id.layout_fragment, mCurrentFragment).commit();
        } else {
            mCurrentPos = savedInstanceState.getInt(POSITION);
            FragmentManager fm = getSupportFragmentManager();
            // This is null when the saved tab was never created, or for position 2, whose tag
            // names no added fragment.
            Fragment savedFragment = fm.findFragmentByTag(tags[mCurrentPos]);
            mSmartHomeFragment = (SmartHomeFragment) fm.findFragmentByTag(tags[SMART_HOME_FRAGMENT]);
            mDevFragment = (DevFragment) fm.findFragmentByTag(tags[DEV_FRAGMENT]);
            mFindFragment = (DiscoveryFragment) fm.findFragmentByTag(tags[DISCOVERY_FRAGMENT]);
            mMineFragment = (MineFragment) fm.findFragmentByTag(tags[MINE_FRAGMENT]);
            // Tags are scanned in position order, so if more than one fragment were visible the
            // later position would win.
            for (String tag : tags) {
                Fragment restored = fm.findFragmentByTag(tag);
                if (restored != null && !restored.isHidden()) {
                    mCurrentFragment = restored;
                }
            }
            // The fragment for the saved position is put back into the container only if it is
            // still attached.
            if (savedFragment != null && savedFragment.isAdded()) {
                fm.beginTransaction()
                        .replace(R.id.layout_fragment, savedFragment)
                        .commit();
            }
            ((ActivityMainBinding) viewDataBinding).layoutBottomNav.setSelectedView(mCurrentPos);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerKeep call made in onCreate.
        KeepLiveManager.getInstance().unRegisterKeep(this);
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * 根据位置选取fragment
     *
     * @return fragment
     */
    public BaseFragment getFragment(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case DISCOVERY_FRAGMENT:
                fragment = mFindFragment;
                break;
            case SMART_HOME_FRAGMENT:
                fragment = mSmartHomeFragment;
                break;
            case MINE_FRAGMENT:
                fragment = mMineFragment;
                break;
            case DEV_FRAGMENT:
                fragment = mDevFragment;
                break;
        }
        return fragment;
    }

    /**
     * Back-press state. clickCount stays at 1 after the first press, so from then on only the 2000
     * ms window decides between showing the hint and exiting.
     */
    private int clickCount = 0;
    private long currentTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms shows the exit hint. A press at 1500 ms exits the app. A press
        // at 2500 ms instead shows the hint again and restarts the window from 2500 ms.
        if (clickCount < 1 || System.currentTimeMillis() - currentTime > 2000) {
            currentTime = System.currentTimeMillis();
            ToastUtils.toastShortMsg(this, getResources().getString(R.string.msg_exit_app));
            clickCount += 1;
        } else {
            ActivityManager.getInstance().exitApp(true);
        }
    }

    @Override
    public void requestPermission() {
        super.requestPermission();
        AndPermission.with(this)
                .runtime()
                .permission(PERMISSIONS)
                .onGranted(permissions -> {
                    if (!LocationServiceUtils.isOpenLocService(MainActivity.this)) {
                        showSettingLocServiceDialog(MainActivity.this);
                    }
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                        showSettingDialog(MainActivity.this, permissions);
                    }
                })
                .start();
    }

    /**
     * The negative button closes the dialog through the view model and the positive one opens
     * system location settings. Both return whatever BaseDialog.OnAction.call returns.
     */
    private void showSettingLocServiceDialog(Context context) {
        SettingLocationServiceDialog dialog = new SettingLocationServiceDialog(MainActivity.this,
                "定位服务已关闭", "请前往打开系统定位服务");
        dialog.onNegativeClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                ((MainViewModel) viewModel).dismissDialog(dialog);
                return super.call();
            }
        });
        dialog.onPositiveClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                LocationServiceUtils.gotoLocServiceSettings(context);
                return super.call();
            }
        });
        ((MainViewModel) viewModel).showDialog(dialog);
    }

    /**
     * Opens the birthday setting screen by route, passing the elder's id under the key elderId.
     */
    public void goDetail(MineElderViewData mineElderViewData) {
        Bundle bundle = new Bundle();
        bundle.putInt("elderId", mineElderViewData.getId());
        ((MainViewModel) viewModel).startActivity("/app/view/mine/BirthdaySetActivity", bundle);
    }
}
