/*
 * Lets the user create or edit a scene group, which is an item named with "SceneGroup" that
 * bundles selected rules, and choose an icon for it. Each time the screen resumes, it lists the
 * rules from the MainApp shared rule list, leaving out rules already owned by other scene groups.
 * On the first load it pre-checks the rules that belong to the edited group. The save button
 * checks the input, builds or updates the ItemsListBean and hands it to
 * GarrisonAreaDetailController, which answers through update(). A successful answer writes the
 * bean into the MainApp shared item list and closes the screen.
 */
package com.milador.smart.tablet.activty;

import android.app.Dialog;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.milador.smart.tablet.adapter.GarrisonAreaDetailAdapter;
import com.milador.smart.tablet.adapter.GarrisonAreaIconAdapter;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.ImageBean;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.bean.StateDescription;
import com.milador.smart.tablet.controller.GarrisonAreaDetailController;
import com.milador.smart.tablet.widget.EditknowDialog;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * description ：编辑防区界面
 */
public class GarrisonAreaActivity extends BaseActivty implements LogicUtils<List<String>> ,
        GarrisonAreaDetailController.UpdateviewListener{

    private LinearLayout layoutAll;
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle, ivSetting;
    private AppCompatEditText etName;
    private ListView lvThings;
    private GarrisonAreaDetailAdapter areaDetailAdapter;
    /*标识 是否是新增界面*/
    private boolean isNewArea = false;
    private ImageView ivIcon;
    private GarrisonAreaIconAdapter iconAdapter;
    private EditknowDialog editIconDialog;
    private LinearLayout layoutName;
    private RelativeLayout layoutIcon;
    private String itemName;
    private ImageBean iconPath;
    private GarrisonAreaDetailController areaDetailController;
    private ItemsListBean itemsListBean;
    /*标识 勾选状态是否已初始化*/
    private boolean checksInitialized = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this)
                .apply();
        setContentView(R.layout.activity_area);
        // The flag is true only when "editType" is 1, which opens this screen to add a new area.
        // Any other value edits the group passed under "groupNames".
        isNewArea = getIntent().getIntExtra("editType", 0) == 1 ? true : false;
        initial();
        initData();
    }
    @Override
    public void initial() {
        layoutAll = findViewById(R.id.layout_all);
        layoutTitle = findViewById(R.id.layout_title);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivSetting =  findViewById(R.id.iv_setting);
        etName = findViewById(R.id.et_name);
        lvThings = findViewById(R.id.lv_things);
        layoutName = findViewById(R.id.layout_name);
        layoutIcon = findViewById(R.id.layout_icon);
        ivIcon = findViewById(R.id.iv_icon);
        areaDetailAdapter = new GarrisonAreaDetailAdapter(this);
        lvThings.setAdapter(areaDetailAdapter);
        areaDetailAdapter.setSceneListLisenner(new GarrisonAreaDetailAdapter.SceneListLisenner() {
            @Override
            public void doList(int position, int type, Rule item) {
                // A rule with no status object gives a null status, so tapping its switch does
                // nothing. Only DISABLED and IDLE toggle: DISABLED asks the controller to enable
                // the rule, IDLE asks it to disable it, and any other status is ignored.
                String ruleStatus = item.getStatus() == null ? null : item.getStatus().getStatus();
                if ("DISABLED".equals(ruleStatus)){
                    // areaDetailController is only assigned in initData(), which onCreate runs
                    // after initial(). The listener is safe here because it can only fire after
                    // both have run.
                    areaDetailController.enableRule(areaDetailAdapter.getItem(position).getUid(),"true");
                }else if ("IDLE".equals(ruleStatus)){
                    areaDetailController.enableRule(areaDetailAdapter.getItem(position).getUid(),"false");
                }
            }
        });
        areaDetailAdapter.setEdit(true);
        if (isNewArea){
            tvTitle.setText("新增防区");
            // The generated name embeds the current time in milliseconds, so a value of 123 gives
            // "SceneGroup123". The "SceneGroup" prefix is what getItemList() filters on, so a
            // saved area later counts as a scene group.
            itemName = "SceneGroup"+TimeUtils.date2Millis(TimeUtils.getNowDate());
        }else{
            tvTitle.setText("编辑防区");
            itemsListBean = (ItemsListBean) getIntent().getSerializableExtra("groupNames");
            // updateEdit() reads itemsListBean, so it must be set on the line above before this
            // call.
            updateEdit();
        }
        layoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its icon adapter are rebuilt on every tap, so a previous icon
                // adapter is dropped each time.
                editIconDialog = new EditknowDialog(GarrisonAreaActivity.this, new EditknowDialog.OnEditBindView() {
                    @Override
                    public View setContent(final Dialog dialog) {
                        View bindPhoneView = LayoutInflater.from(GarrisonAreaActivity.this).inflate(R.layout.layout_add_ui_by_self, null);
                        GridView gvImg = bindPhoneView.findViewById(R.id.gv_img);
                        ImageView ivClose = bindPhoneView.findViewById(R.id.iv_close);
                        iconAdapter = new GarrisonAreaIconAdapter(GarrisonAreaActivity.this);
                        gvImg.setAdapter(iconAdapter);
                        iconAdapter.setData("data/garrison_area");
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
                                    // The chosen icon is read from the assets as bytes, decoded to
                                    // a bitmap and then given to Glide. An IOException is only
                                    // logged, and the selection below is still recorded.
                                    Glide.with(GarrisonAreaActivity.this).load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(getAssets().open(iconAdapter.getItem(position).getPath()))))
                                            .apply(options).into(ivIcon);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                iconPath = iconAdapter.getItem(position);
                                editIconDialog.dismiss();
                            }
                        });
                        return bindPhoneView;
                    }
                });
                editIconDialog.show();
            }
        });
        lvThings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row toggles that rule's check in the adapter. The checked rules become
                // the group members when the area is saved.
                areaDetailAdapter.setItemCheck(position);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen without saving anything.
                ActivityUtils.finishActivity(GarrisonAreaActivity.this, false);
            }
        });
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is required. An empty entry stops the save with a toast before the
                // controller is called.
                if (StringUtils.isEmpty(StringUtils.null2Length0(etName.getText()+""))){
                    ToastUtils.showLong("请输入防区名称");
                    return;
                }
                if (areaDetailAdapter.getStringData().size() == 0){
                    ToastUtils.showLong("请选择防区场景列表");
                    return;
                }
                // With no bean yet, as in the new-area case, a fresh Group item is built locally.
                // Any chosen icon name goes straight into its tag list instead of through
                // controller tag calls.
                if (itemsListBean == null){
                    itemsListBean = new ItemsListBean();
                    itemsListBean.setName(itemName);
                    itemsListBean.setLink("https://cloud.example/rest/items/"+itemsListBean.getName());
                    itemsListBean.setState("NULL");
                    itemsListBean.setCategory("scene");//类型
                    itemsListBean.setEditable(true);//是否可编辑
                    itemsListBean.setType("Group");//类型
                    itemsListBean.setGroupType("Group");//类型
                    StateDescription stateDescription = new StateDescription();
                    stateDescription.setReadOnly(false);
                    stateDescription.setPattern("%s");
                    itemsListBean.setStateDescription(stateDescription);
                    if (iconPath != null){
                        List<String>tags = new LinkedList<>();
                        tags.add(iconPath.getName());
                        itemsListBean.setTags(tags);
                    }
                }else{
                    // For an existing item the first tag holds the icon. A new choice removes the
                    // current first tag, if there is one, and then adds the new icon name through
                    // the controller.
                    if (iconPath != null) {
                        /*添加标签*/
                        if (itemsListBean.getTags() != null && itemsListBean.getTags().size() > 0) {
                            areaDetailController.remuveTags(itemsListBean.getName(), itemsListBean.getTags().get(0));
                        }
                        areaDetailController.addTags(itemsListBean.getName(), iconPath.getName());
                    }
                }
                itemsListBean.setLabel(StringUtils.null2Length0(etName.getText()+""));
                itemsListBean.setGroupNames(areaDetailAdapter.getStringData());
                // The result arrives asynchronously in update(), and the screen stays open until
                // then.
                areaDetailController.updateItem(itemsListBean);
            }
        });
    }
    @Override
    public void initData() {
        // An existing controller instance is reused, and one is created with this activity only
        // when none exists. setmListener then points its callbacks at this screen.
        areaDetailController = GarrisonAreaDetailController.getInstance();
        if (areaDetailController == null){
            areaDetailController = new GarrisonAreaDetailController(this);
        }
        areaDetailController.setmListener(this);
    }
    private void updateEdit(){
        // Fills the form from the passed bean. itemName keeps the existing name, so saving updates
        // that item instead of creating a new one.
        etName.setText(StringUtils.null2Length0(itemsListBean.getLabel()));
        itemName = itemsListBean.getName();
        List<String>tags = itemsListBean.getTags();
        if (tags != null && tags.size() > 0){
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.img_loading_error)
                    .fitCenter();
            String path = tags.get(0);
            // A first tag containing "http" is loaded as a remote URL. Any other tag is treated as
            // an icon name and resolved to an asset path under "data/garrison_area".
            if (path.contains("http")){
                Glide.with(GarrisonAreaActivity.this).load(path)
                        .apply(options).into(ivIcon);
            }else{
                try {
                    String pathFile = GarrisonAreaIconAdapter.setByData(GarrisonAreaActivity.this,"data/garrison_area",path);
                    // An empty resolved path leaves the default icon in place, so nothing is
                    // loaded.
                    if (!StringUtils.null2Length0(pathFile).isEmpty()){
                        Glide.with(GarrisonAreaActivity.this).load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(getAssets().open(pathFile))))
                                .apply(options).into(ivIcon);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The rule list is rebuilt on every resume, so it follows the current MainApp rule and
        // item lists.
        setDataGarrison();
    }

    private void setDataGarrison() {
        List<Rule> listBeans = MainApp.getInstance().getRuleList();
        // A null shared rule list means no scenes exist yet. The user is told to create one first,
        // and the adapter keeps its previous data.
        if (listBeans == null){
            ToastUtils.showLong("请先创建场景");
            return;
        }
        /*刷选出已经有场景组的场景*/
        List<ItemsListBean>listItem = getItemList();

        // The rules are copied into a new list so the removals below do not change MainApp's list.
        // The Rule objects themselves are still shared.
        List<Rule> list = new ArrayList<>();
        list.addAll(listBeans);
        if (listItem != null){
            /*排除掉已经存在组中的场景*/
            for (int i = 0; i < listItem.size(); i++) {
                ItemsListBean itemsListBean1 = listItem.get(i);
                // The group being edited is skipped, so its own rules stay in the list and can be
                // kept or unchecked.
                if (this.itemsListBean != null && itemsListBean1.getName().equals(this.itemsListBean.getName())){
                    continue;
                }
                for (int j = 0; j < list.size(); j++) {
                    Rule rule = list.get(j);
                    if (itemsListBean1.getGroupNames() != null){
                        for (int k = 0; k < itemsListBean1.getGroupNames().size(); k++) {
                            String groupName = itemsListBean1.getGroupNames().get(k);
                            if (rule.getUid().equals(StringUtils.null2Length0(groupName))){
                                // After a removal, later elements shift left, and j-- makes the
                                // next pass check the element that moved into slot j. With [A, B,
                                // C] and B removed at j=1, j drops to 0, the loop raises it to 1,
                                // and C is checked. The break stops comparing further group names
                                // against the removed rule.
                                list.remove(j);
                                j--;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // On the first load, flags left on the shared Rule objects are cleared, and an edited
        // area then checks each rule whose uid is among its group names. Later resumes keep the
        // user's choices.
        if (!checksInitialized){
            checksInitialized = true;
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setChecked(false);
            }
           if (itemsListBean != null && itemsListBean.getGroupNames() != null){
               int num = 0;
               List<String>codes = itemsListBean.getGroupNames();
               for (int j = 0; j < list.size(); j++) {
                   // num counts how many group names match this rule's uid, and it is reset for
                   // each rule. With names ["r1", "r3"], rule r1 gets num 1 and is checked, while
                   // rule r2 gets 0 and stays unchecked.
                   num = 0;
                   for (int k = 0; k < codes.size(); k++) {
                       if (list.get(j).getUid().equals(StringUtils.null2Length0(codes.get(k)))){
                           num++;
                       }
                   }
                   if (num > 0){
                       list.get(j).setChecked(true);
                   }
               }
           }
        }
        areaDetailAdapter.updateItem(list);
    }
    @Override
    public List<String> getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    public void update(int line, int type, Object itemsListBean) {
        if (editIconDialog != null){
            editIconDialog.dismiss();
        }
        if (line == 0 && type == 4){
            this.itemsListBean = (ItemsListBean) itemsListBean;
            ToastUtils.showLong("操作成功");
            // The label is refreshed from the returned bean, which may differ from what was typed.
            etName.setText(StringUtils.null2Length0(this.itemsListBean.getLabel()));
            List<ItemsListBean> list = MainApp.getInstance().getItemsListBeans();
            if (list != null){
                boolean hasLabel = false;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).getName().equals(this.itemsListBean.getName())){
                        continue;
                    }
                    // The local copy gets the chosen icon as its first tag, either replacing the
                    // current first tag or starting a new list. This keeps the shared list
                    // consistent with the tag calls sent on save.
                    if (iconPath != null) {
                        /*添加标签*/
                        if (this.itemsListBean.getTags() != null && this.itemsListBean.getTags().size() > 0) {
                            this.itemsListBean.getTags().set(0, iconPath.getName());
                        } else if (this.itemsListBean.getTags() == null || this.itemsListBean.getTags().size() == 0) {
                            List<String> strings = new ArrayList<>();
                            strings.add(iconPath.getName());
                            this.itemsListBean.setTags(strings);
                        }
                    }
                    MainApp.getInstance().getItemsListBeans().set(i,this.itemsListBean);
                    hasLabel = true;
                    break;
                }
                if (!hasLabel){
                    MainApp.getInstance().getItemsListBeans().add(this.itemsListBean);
                }
                // The screen finishes only when the shared item list exists. If that list is null,
                // the toast shows but the screen stays open.
                ActivityUtils.finishActivity(GarrisonAreaActivity.this, false);
            }
        }
    }
    /*获取项目组列表*/
    private List<ItemsListBean> getItemList() {
        // Returns only the items whose name contains "SceneGroup". The result is never null, and
        // it is an empty list when MainApp holds no item list.
        List<ItemsListBean> itemsListBeans = MainApp.getInstance().getItemsListBeans();
        List<ItemsListBean> types = new LinkedList<>();
        if (itemsListBeans != null) {
            for (int i = 0; i < itemsListBeans.size(); i++) {
                ItemsListBean itemsListBean = itemsListBeans.get(i);
                if (itemsListBean.getName().contains("SceneGroup")) {
                    types.add(itemsListBean);
                }
            }
        }
        return types;
    }
}
