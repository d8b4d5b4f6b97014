/*
 * Shows one level of a help-category tree as a list. The router injects categoryId and titleMame,
 * and initData hands them to HelperViewModel before calling refresh. Insertions reported through
 * onListItemInsert replace the adapter's data with the whole list. toNextActivity opens a detail
 * page for a leaf item, or another HelperActivity for an item with children, so deeper levels are
 * reached by relaunching this screen.
 */
package com.milador.smart.tablet.view.mine;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.ListUtil;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityHelperBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.mine.HelperModel;
import com.milador.smart.tablet.viewmodel.mine.HelperViewModel;
import com.milador.smart.tablet.widget.mine.HelperItemViewData;

import java.util.ArrayList;

@Route(path = "/app/view/mine/HelperActivity")
public class HelperActivity extends FanMiSuperActivity {

    private String TAG = HelperActivity.class.getSimpleName();

    /**
     * toNextActivity sends the same key as an Integer list when it opens a deeper level, which
     * matches this field's type.
     */
    @Autowired(name = "category_id")
    public ArrayList<Integer> categoryId;

    @Autowired(name = "titleMame")
    public String titleMame;

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createHelperViewModel();
    }

    protected HelperViewModel createHelperViewModel() {
        //这里提供数据model，如果你的ViewModel初始化时不需要数据model 那么ViewModel创建方式与之前无异
        HelperModel dataModel = new HelperModel();
        return ViewModelParameterizedProvider.of(this).types(Application.class, HelperModel.class)
                .with(App.getInstance(), dataModel).get(HelperViewModel.class);
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化adapter
        ((ActivityHelperBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityHelperBinding) viewDataBinding).rvContent.setAdapter(((HelperViewModel) viewModel).adapter.getValue());

    }

    @Override
    public void initData() {
        super.initData();
        ((HelperViewModel) viewModel).setIds(categoryId);
        ((HelperViewModel) viewModel).setTitle(titleMame);
        ((HelperViewModel) viewModel).refresh();
    }

    /**
     * sender is the full observable list, so the adapter receives every item each time, not only
     * the inserted range.
     */
    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        Logcat.d(TAG, "send size: " + sender.size());
        ((HelperViewModel) viewModel).adapter.getValue().setData(sender);
    }

    public void toNextActivity(HelperItemViewData itemViewData) {
        Bundle bundle = new Bundle();
        // Example: an item with child ids [4, 5] opens HelperActivity with category_id [4, 5] and
        // its title; an item whose child list is empty opens HelperDetailActivity with its own id
        // as a single int under the same key.
        if (ListUtil.isEmpty(itemViewData.getChildIds())) {
            bundle.putInt("category_id", itemViewData.getId());
            ((HelperViewModel) viewModel).startActivity("/app/view/mine/HelperDetailActivity", bundle);
        } else {
            bundle.putIntegerArrayList("category_id", itemViewData.getChildIds());
            bundle.putString("titleMame", itemViewData.getTitle());
            ((HelperViewModel) viewModel).startActivity("/app/view/mine/HelperActivity", bundle);
        }
    }
}
