/*
 * Shows one area group of smart-home devices and lets the user create it, rename it, change its
 * member devices or pick its icon. Opening with extra "editType" equal to 1 starts a new group in
 * edit mode; otherwise the saved group comes in as an extra and the screen starts in view mode.
 * onResume rebuilds the list from MainApp's device list: members only in view mode, or every
 * eligible device with check marks in edit mode. Submitting sends the group through
 * AreaDetailController, whose result arrives in update(), which refreshes MainApp's cached item
 * list and closes the screen.
 */
package com.milador.smart.tablet.activty;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.AreaDetailAdapter;
import com.milador.smart.tablet.adapter.AreaIconAdapter;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.ImageBean;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.StateDescription;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.controller.AreaDetailController;
import com.milador.smart.tablet.util.ThingUtils;
import com.milador.smart.tablet.widget.EditknowDialog;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AreaActivity extends BaseActivty implements LogicUtils<List<String>>, AreaDetailController.UpdateviewListener {

    /**
     * Request code used when view mode opens a member device's own screen.
     */
    public static final int RESULTCODE = 1;

    /**
     * Fixed in onCreate from the "editType" extra; when true there is no saved group yet, long
     * presses are ignored and the screen starts in edit mode.
     */
    private boolean isNewArea = false;//是否为新增区域进来的
    /**
     * Chooses between edit mode (all eligible devices, taps select, button submits) and view mode
     * (members only, taps open the device); onResume reads it to pick which list to load.
     */
    private boolean isSetting = false;//是否为编辑界面

    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView ivSetting;
    private AppCompatEditText etName;
    private ListView lvThings;
    private RelativeLayout layoutIcon;
    private ImageView ivIcon;

    private List<ThingListBean> objects;
    private AreaDetailAdapter areaDetailAdapter;
    /**
     * Null for a new area until the first submit builds it; replaced by the bean the controller
     * returns in update().
     */
    private ItemsListBean itemsListBean;
    /**
     * Icon chosen in the picker during this visit; null means the icon is left as it was. Its
     * name, not its path, is saved as the group's first tag.
     */
    private ImageBean iconPath;
    private AreaIconAdapter areaIconAdapter;
    private AreaDetailController areaDetailController;
    private EditknowDialog editIconDialog;

    /**
     * Group name used as the item key: generated for a new area, copied from the saved group in
     * setInitData otherwise.
     */
    private String itemName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);

        Intent intent = getIntent();
        // A missing extra reads as 0, so anything other than 1 opens an existing group.
        isNewArea = intent.getIntExtra("editType", 0) == 1;

        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background)).build(this).apply();

        // isNewArea must be set before initial(), which branches on it; the controller from
        // initData is only used later by click handlers and callbacks.
        initial();
        initData();

    }

    @Override
    public void initial() {
        layoutTitle = findViewById(R.id.layout_title);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivSetting = findViewById(R.id.iv_setting);
        etName = findViewById(R.id.et_name);
        lvThings = findViewById(R.id.lv_things);
        layoutIcon = findViewById(R.id.layout_icon);
        ivIcon = findViewById(R.id.iv_icon);

        areaDetailAdapter = new AreaDetailAdapter(this);
        lvThings.setAdapter(areaDetailAdapter);
        areaDetailAdapter.setEdit(false);

        if (isNewArea) {//新增
            tvTitle.setText("新增区域");
            isSetting = true;
            // Prefixes the current time in milliseconds, so each new group gets a distinct name
            // unless two are created in the same millisecond.
            itemName = "AreaGroup" + TimeUtils.date2Millis(TimeUtils.getNowDate());
        } else {
            tvTitle.setText("区域");
            isSetting = false;
            // The caller must pass the saved group under "groupNames"; setInitData dereferences it
            // straight away.
            itemsListBean = (ItemsListBean) getIntent().getSerializableExtra("groupNames");
            setInitData();
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(AreaActivity.this, false);
            }
        });


        lvThings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Edit mode hands selection to the adapter; view mode opens the activity
                // ThingUtils picks for the device UID and passes the device under "ThisThing".
                if (isSetting) {
                    areaDetailAdapter.setItemCheck(position);

                } else {
                    Intent intent = new Intent(AreaActivity.this, ThingUtils.startActivtyTo(areaDetailAdapter.getItem(position).getUID()));
                    intent.putExtra("ThisThing", areaDetailAdapter.getItem(position));
                    ActivityUtils.startActivityForResult(AreaActivity.this, intent, RESULTCODE, 0, 0);
                }
            }
        });

        lvThings.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // For an existing group, a long press switches between view and edit mode. Leaving
                // edit mode reloads only the saved members, so selection changes that were not
                // submitted are not shown.
                if (isNewArea)
                    return true;
                if (isSetting) {
                    isSetting = false;
                    areaDetailAdapter.setEdit(false);
                    tvTitle.setText("区域");
                    ivSetting.setText("编辑");
                    setAreaData();
                } else {
                    isSetting = true;
                    setAreaEditData();
                    areaDetailAdapter.setEdit(true);
                    tvTitle.setText("编辑区域");
                    ivSetting.setText("提交");
                }

                return true;
            }
        });


        layoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editIconDialog = new EditknowDialog(AreaActivity.this, new EditknowDialog.OnEditBindView() {
                    @Override
                    public View setContent(final Dialog dialog) {
                        View view = LayoutInflater.from(AreaActivity.this).inflate(R.layout.layout_add_ui_by_self, null, false);
                        GridView gvImg = view.findViewById(R.id.gv_img);
                        ImageView ivClose = view.findViewById(R.id.iv_close);
                        areaIconAdapter = new AreaIconAdapter(AreaActivity.this);
                        gvImg.setAdapter(areaIconAdapter);
                        // The picker lists the icon assets stored under "data/area".
                        areaIconAdapter.setData("data/area");
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                try {

                                    RequestOptions options = new RequestOptions()
                                            .error(R.mipmap.img_loading_error)
                                            .fitCenter();
                                    // Reads the chosen asset, decodes its bytes into a bitmap and
                                    // lets Glide show it, falling back to the error image; an
                                    // IOException is only logged, and iconPath is still set below.
                                    Glide.with(AreaActivity.this)
                                            .load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(getAssets().open(areaIconAdapter.getItem(position).getPath()))))
                                            .apply(options).into(ivIcon);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                iconPath = areaIconAdapter.getItem(position);

                                editIconDialog.dismiss();

                            }
                        });

                        return view;
                    }
                });
                editIconDialog.show();
            }
        });

        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//保存或编辑
                // The name is checked first, then the selection; each failure shows a toast and
                // returns before anything is sent.
                if (isSetting) {


                    String name = StringUtils.null2Length0("" + etName.getText());
                    if (StringUtils.isEmpty(name)) {
                        ToastUtils.showLong("请输入区域名称");
                        return;
                    }

                    if (areaDetailAdapter.getStringData().size() == 0) {
                        ToastUtils.showLong("请选择区域设备列表");
                        return;
                    }


                    // First submit of a new area: the whole Group item is built locally and
                    // reaches the server only through updateItem below.
                    if (itemsListBean == null) {
                        itemsListBean = new ItemsListBean();
                        itemsListBean.setName(itemName);
                        itemsListBean.setLink("https://api.home.example/rest/items/" + itemsListBean.getName());
                        itemsListBean.setState("NULL");
                        itemsListBean.setCategory("area");
                        itemsListBean.setEditable(true);
                        itemsListBean.setType("Group");
                        itemsListBean.setGroupType("Group");

                        StateDescription stateDescription = new StateDescription();
                        stateDescription.setReadOnly(false);
                        stateDescription.setPattern("%s");
                        itemsListBean.setStateDescription(stateDescription);

                        // The icon name is kept as the first tag.
                        if (iconPath != null){
                            List<String> stringList = new LinkedList<>();
                            stringList.add(iconPath.getName());
                            itemsListBean.setTags(stringList);
                        }

                    } else {
                        // For an existing group the icon change is sent as separate tag calls,
                        // before updateItem: remove the current first tag if there is one, then
                        // add the new name.
                        if (iconPath != null) {
                            if (itemsListBean.getTags() != null && itemsListBean.getTags().size() > 0)
                                areaDetailController.remuveTags(itemsListBean.getName(), itemsListBean.getTags().get(0));
                            areaDetailController.addTags(itemsListBean.getName(), iconPath.getName());


                        }
                    }

                    // Label and member UIDs apply to both new and existing beans; the outcome
                    // comes back asynchronously in update().
                    itemsListBean.setLabel(StringUtils.null2Length0("" + etName.getText()));
                    itemsListBean.setGroupNames(areaDetailAdapter.getStringData());
                    areaDetailController.updateItem(itemsListBean);

                } else if (!isNewArea) {
                    isSetting = true;
                    ivSetting.setText(R.string.txt_done);
                    tvTitle.setText("编辑区域");
                    ivSetting.setText("提交");
                    setAreaEditData();
                    areaDetailAdapter.setEdit(true);
                }
            }
        });

    }

    @Override
    public void initData() {
        // Reuses the shared controller if one exists; either way this screen registers as its
        // listener so that update() receives the results.
        areaDetailController = AreaDetailController.getInstance();
        if (areaDetailController == null)
            areaDetailController = new AreaDetailController(this);
        areaDetailController.setmListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so changes made on device screens show up; the mode picks which
        // list is loaded.
        if (isSetting)
            setAreaEditData();
        else
            setAreaData();

    }

    /**
     * Builds the view-mode list, keeping MainApp's order and skipping gateways, cameras, bridges
     * and empty type UIDs. Example: group names ["a","c"], devices a, b and c where c is a
     * gateway, gives [a]. A new area or a group without names gives an empty list.
     */
    private void setAreaData() {

        List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
        List<ThingListBean> thingListBeanList = new LinkedList<>();
        if (thingListBeans != null) {
            for (int i = 0; i < thingListBeans.size(); i++) {

                //筛选掉网关
                if (thingListBeans.get(i).getThingTypeUID().contains("gateway") ||
                        thingListBeans.get(i).getThingTypeUID().contains("video_camera") ||
                        thingListBeans.get(i).getThingTypeUID().isEmpty() ||
                        thingListBeans.get(i).getThingTypeUID().contains("bridge"))//过滤反控拓展网关
                    continue;

                if (itemsListBean != null && !isNewArea && itemsListBean.getGroupNames() != null) {

                    for (int j = 0; j < itemsListBean.getGroupNames().size(); j++) {
                        if (itemsListBean.getGroupNames().get(j).equals(thingListBeans.get(i).getUID())) {
                            thingListBeanList.add(thingListBeans.get(i));
                            break;
                        }
                    }
                }

            }
        }

        areaDetailAdapter.updateItem(thingListBeanList);
    }


    /**
     * Builds the edit-mode list: every device that survives the same type filter, with its check
     * flag set from group membership. For a new area the flags are left as they already are.
     */
    private void setAreaEditData() {
        List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
        List<ThingListBean> thingListBeanList = new LinkedList<>();

        if (thingListBeans != null) {
            for (int i = 0; i < thingListBeans.size(); i++) {
                //筛选掉网关
                if (thingListBeans.get(i).getThingTypeUID().contains("gateway") ||
                        thingListBeans.get(i).getThingTypeUID().contains("video_camera") ||
                        thingListBeans.get(i).getThingTypeUID().isEmpty() ||
                        thingListBeans.get(i).getThingTypeUID().contains("bridge"))//过滤反控拓展网关
                    continue;


                if (itemsListBean != null && !isNewArea) {
                    boolean isAdd = false;
                    List<String> groupName = itemsListBean.getGroupNames();

                    if (groupName != null) {

                        for (int j = 0; j < itemsListBean.getGroupNames().size(); j++) {
                            if (itemsListBean.getGroupNames().get(j).equals(thingListBeans.get(i).getUID())) {
                                isAdd = true;
                                break;
                            }
                        }
                    }

                    // Writes to the ThingListBean held in MainApp's list, so the flag stays on
                    // that shared object after this screen is gone.
                    thingListBeans.get(i).setCheck(isAdd);
                }


                thingListBeanList.add(thingListBeans.get(i));

            }

        }

        areaDetailAdapter.updateItem(thingListBeanList);
    }

    @Override
    public List<String> getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    /**
     * Receives controller results. Any result closes an open icon picker; only status 0 with
     * update type 4 is handled, and every other combination is ignored.
     */
    @Override
    public void update(int status, int updateType, Object o) {

        if (editIconDialog!= null)
            editIconDialog.dismiss();

        switch (status) {
            case 0://成功
                switch (updateType) {
                    case 4:
                        // The returned bean replaces the local one, so later edits start from the
                        // server's version.
                        itemsListBean = (ItemsListBean) o;
                        ToastUtils.showLong("操作成功");
                        etName.setText(StringUtils.null2Length0(itemsListBean.getLabel()));
                        //修改或添加成功
                        List<ItemsListBean> itemsListBeans = MainApp.getInstance().getItemsListBeans();
                        if (itemsListBeans != null) {
                            boolean hasEdit = false;
                            for (int i = 0; i < itemsListBeans.size(); i++) {
                                if (itemsListBeans.get(i).getName().equals(itemsListBean.getName())) {
                                    hasEdit = true;
                                    if (iconPath != null) {
                                        // Puts the chosen icon name back as the first tag, in an
                                        // existing list or a new one-element list, because the tag
                                        // change was sent through separate calls.
                                        if (itemsListBean.getTags() != null && itemsListBean.getTags().size() > 0)
                                            itemsListBean.getTags().set(0,iconPath.getName());
                                        else if (itemsListBean.getTags() == null || itemsListBean.getTags().size() == 0) {
                                            List<String>stringList = new ArrayList<>();
                                            stringList.add(iconPath.getName());
                                            itemsListBean.setTags(stringList);
                                            }

                                    }
                                    MainApp.getInstance().getItemsListBeans().set(i, itemsListBean);
                                    break;
                                }
                            }
                            if (!hasEdit)
                                MainApp.getInstance().getItemsListBeans().add(itemsListBean);
                        }
                        ActivityUtils.finishActivity(this, false);
                        break;
                }
                break;
        }

    }

    /**
     * Fills the form from the saved group. A first tag containing "http" is loaded as a URL; any
     * other tag is resolved to an asset path under "data/area" by AreaIconAdapter.setByData, and
     * an empty result leaves the icon unset.
     */
    public void setInitData() {

        etName.setText(StringUtils.null2Length0(itemsListBean.getLabel()));
        itemName = itemsListBean.getName();
        List<String> tagList = itemsListBean.getTags();
        if (tagList != null && tagList.size() > 0) {

            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.img_loading_error)
                    .fitCenter();
            String imagePath = tagList.get(0);
            if (imagePath.contains("http")) {
                Glide.with(AreaActivity.this)
                        .load(imagePath)
                        .apply(options).into(ivIcon);
            } else {

                try {
                    String path = AreaIconAdapter.setByData(AreaActivity.this, "data/area", imagePath);
                    if (!StringUtils.null2Length0(path).isEmpty())
                        Glide.with(AreaActivity.this)
                                .load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(getAssets().open(path))))
                                .apply(options).into(ivIcon);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
