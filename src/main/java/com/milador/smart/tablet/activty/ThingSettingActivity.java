/*
 * Shows and edits one device record passed in through the intent, and sends every change to a
 * shared ThingSettingsController. onCreate reads the record, initial binds the views, fills them
 * and attaches listeners, and initData gets or creates the controller and registers this activity
 * as its listener. The switch toggles, the rename dialog and the delete confirmation each change
 * the record, call the controller and show a wait dialog. Results come back through update, keyed
 * by a method code, which refreshes the views, patches the app-wide lists in MainApp, sets a
 * result code and, after a delete, closes the screen.
 */
package com.milador.smart.tablet.activty;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.Channels;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.bean.ThingSetting;
import com.milador.smart.tablet.controller.ThingSettingsController;
import com.milador.smart.tablet.widget.InputDialog;
import com.milador.smart.tablet.widget.SelectDialog;
import com.milador.smart.tablet.widget.WaitDialog;
import com.milador.smart.tablet.widget.listener.InputDialogOkButtonClickListener;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @decs  Thing设置界面
 */
public class ThingSettingActivity extends BaseActivty implements LogicUtils<ThingListBean>,ThingSettingsController.UpdateviewListener {
    /**
     * The device being edited. It is replaced by the payload whenever update handles method 9 or
     * 5, so later edits send the newest copy.
     */
    private ThingListBean bean;
    private RelativeLayout layoutmain;
    private RelativeLayout layoutpush;
    private RelativeLayout layoutstate;
    private RelativeLayout layoutaddress;
    private RelativeLayout layoutname;
    private RelativeLayout layouttitle;
    private ImageView iv_back,ivstateright,ivaddressright;
    private TextView tvtitle,tvmaintype,tvpushtype,tvstate,tvstatetype,tvaddress,tvaddresstype,etname,tvnametype;
    private Switch swmain,swpush;
    private Button btndelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.github.zackratos.ultimatebar.UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this).apply();
        setContentView(R.layout.activity_thing_setting);
        // Must be non-null, because initial dereferences the record, its configuration and its
        // status info right away.
        bean= (ThingListBean) getIntent().getSerializableExtra("ThisThing");
        initial();
        initData();
    }

    @Override
    public void initial() {
        btndelete=findViewById(R.id.btn_delete_);
        layoutmain=findViewById(R.id.layout_main);
        swmain=findViewById(R.id.sw_main);
        tvmaintype=findViewById(R.id.tv_main_type);

        layoutpush=findViewById(R.id.layout_push);
        swpush=findViewById(R.id.sw_push);
        tvpushtype=findViewById(R.id.tv_push_type);

        layoutstate=findViewById(R.id.layout_state);
        tvstate=findViewById(R.id.tv_state);
        ivstateright=findViewById(R.id.iv_state_right);
        tvstatetype=findViewById(R.id.tv_state_type);

        layoutaddress=findViewById(R.id.layout_address);
        tvaddress=findViewById(R.id.tv_address);
        ivaddressright=findViewById(R.id.iv_address_right);
        tvaddresstype=findViewById(R.id.tv_address_type);

        layoutname=findViewById(R.id.layout_name);
        etname=findViewById(R.id.et_name);
        tvnametype=findViewById(R.id.tv_name_type);

        layouttitle=findViewById(R.id.layout_title);
        tvtitle=findViewById(R.id.tv_title);
        iv_back=findViewById(R.id.iv_back);

        tvaddress.setText(StringUtils.null2Length0(bean.getConfiguration().getDeviceName()));
        // Both switches get their first state before their listeners are attached below, so
        // filling them here sends no update.
        swmain.setChecked(bean.getConfiguration().isAtHome());
        swpush.setChecked(bean.getConfiguration().isDisablePushMsg());
        
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(ThingSettingActivity.class, false);


            }
        });
        etname.setText(StringUtils.null2Length0(bean.getLabel()));//设备名字
        tvaddress.setText(StringUtils.null2Length0(bean.getConfiguration().getDeviceName()));//地址
        // Only the exact strings OFFLINE and ONLINE change the label. Any other status, or null
        // (turned into ""), keeps the layout's text.
        if (StringUtils.null2Length0(bean.getStatusInfo().getStatus()).equals("OFFLINE")) {
            tvstate.setText(R.string.str_type_offline);
        } else if (StringUtils.null2Length0(bean.getStatusInfo().getStatus()).equals("ONLINE")) {
            tvstate.setText(R.string.str_type_online);
        }

        swpush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Returns early while update is copying server values into the switches. Otherwise
                // each programmatic setChecked would send another update.
                if (mSettingSwitches) return;
                waitDialog=WaitDialog.show(ThingSettingActivity.this,"拼命加载中。。。");
                // Changes the record in place before sending it. Both switch handlers pass false
                // as the second argument, while the rename path passes true.
                bean.getConfiguration().setDisablePushMsg(isChecked);
                mThingSettingsController.updateItem(bean,false);
            }
        });

        swmain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mSettingSwitches) return;
                bean.getConfiguration().setAtHome(isChecked);//设置完数据
                mThingSettingsController.updateItem(bean,false);
                waitDialog=WaitDialog.show(ThingSettingActivity.this,"拼命加载中。。。");
            }
        });
        etname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog=InputDialog.show(ThingSettingActivity.this,"设置设备名称","设置一个好听的设备名字吧", new InputDialogOkButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog, String inputText) {
                        // Empty or null input only shows a toast. The input dialog itself is
                        // dismissed in update when method 5 arrives.
                        if(!StringUtils.isEmpty(inputText)){
                            bean.setLabel(inputText + "");
                            mThingSettingsController.updateItem(bean,true);
                            waitDialog=WaitDialog.show(ThingSettingActivity.this,"拼命加载中。。。");
                        }else {
                            ToastUtils.showLong("请输入名称");
                        }
                    }
                }).setDefaultInputText(etname.getText()+"");
            }
        });

        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.show(ThingSettingActivity.this, "警告", "是否要删除当前设备？",
                        "确定",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Resets the counter so that the first method-6 result for this
                                // request runs the cascade in update.
                                mThingSettingsController.deleteThings(bean);
                                delPositon = 0;//每次删除时定位置
                                waitDialog=WaitDialog.show(ThingSettingActivity.this,"拼命加载中。。。");
                                dialog.dismiss();
                            }
                        },"取消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

 
    private WaitDialog waitDialog;
    private InputDialog inputDialog;
    private ThingSetting thisThingSetting;
    private List<ThingSetting> thingSettings;
    private ThingSettingsController mThingSettingsController;
    @Override
    public void initData() {
        // Reuses the process-wide controller if there is one, otherwise builds one for this
        // activity. setmListener then routes its results to update.
        mThingSettingsController=ThingSettingsController.getInstance();
        if (mThingSettingsController==null){
            mThingSettingsController=new ThingSettingsController(ThingSettingActivity.this);
        }
        mThingSettingsController.setmListener(this);
    }
    @Override
    public ThingListBean getSaveData() {
        return null;
    }
    @Override
    public boolean isCheckData() {
        return false;
    }
    @Override
    protected void onDestroy() {
        // Releases the controller before the base class tears down the activity.
        mThingSettingsController.destory();
        super.onDestroy();
    }


    /**
     * Counts method-6 results since the last delete request. Only at 0 does update run the cascade
     * over related devices and items.
     */
    private int delPositon=0;
    /**
     * True only while update sets the switch states, which tells the switch listeners to ignore
     * those changes.
     */
    private boolean mSettingSwitches;
    @Override
    public void update(int resultType, int method, Object payload) {
        if (waitDialog!=null)waitDialog.doDismiss();
        Intent intent=new Intent();
        switch (method) {
            case 9:
                // Method 9: takes the returned record and copies its label, address and switch
                // states into the views, with the guard flag set around the switch calls.
                bean= (ThingListBean) payload;
                etname.setText(StringUtils.null2Length0(bean.getLabel()));
                tvaddress.setText(StringUtils.null2Length0(bean.getConfiguration().getDeviceName()));
                mSettingSwitches = true;
                swmain.setChecked(bean.getConfiguration().isAtHome());
                swpush.setChecked(bean.getConfiguration().isDisablePushMsg());
                mSettingSwitches = false;
                break;
            case 6:
                if (MainApp.getInstance().getThingListBeans()!=null){
                    if (delPositon==0){
                        // Walks a copy of the global list, so removals from MainApp's list inside
                        // the loop do not shift the indices of this walk.
                        List<ThingListBean> newList=new ArrayList<>();
                        newList.addAll(MainApp.getInstance().getThingListBeans());
                        for (int i=0;i<newList.size();i++){
                            ThingListBean thingListBean=newList.get(i);
                            // UIDs are compared as colon-separated parts. Any UID that does not
                            // split into exactly three parts, such as "a:b" or "a:b:c:d", is
                            // skipped.
                            String[] split1 = thingListBean.getUID().split(":");
                            String[] split2 = bean.getUID().split(":");
                            if (split1.length==3&&split2.length==3){
                                boolean contains = split1[0].equals(split2[0]);
                                boolean contains1 = split1[1].equals(split2[1]);
                                //如果是子Item
                                if (split2[1].equals("infrared_forward")){
                                    // For an infrared_forward device, the item name of the first
                                    // channel acts as a prefix. Each global item whose name
                                    // contains that name plus "_" is deleted through the
                                    // controller and removed by name from MainApp's item list; for
                                    // example, item "tv" removes "tv_power" and "tv_vol". This
                                    // runs for every entry of the copy that has channels.
                                    List<Channels> channels = thingListBean.getChannels();
                                    if (channels!=null){
                                        Channels channelsBean=channels.get(0);
                                        ItemsListBean items = channelsBean.getItems();
                                        if (items!=null){
                                            List<ItemsListBean> itemsListBeans = MainApp.getInstance().getItemsListBeans();
                                            List<ItemsListBean> itemsBeans=new ArrayList<>();
                                            // Iterates over a copy, because matching items are
                                            // removed from the live item list inside the loop.
                                            itemsBeans.addAll(itemsListBeans);
                                            for (int a=0;a<itemsBeans.size();a++){
                                                if (StringUtils.null2Length0(itemsBeans.get(a).getName()).contains(items.getName()+"_")){
                                                    mThingSettingsController.deleteItem(itemsBeans.get(a));//直接删除
                                                    List<ItemsListBean> itemsListBeans2 = MainApp.getInstance().getItemsListBeans();
                                                    for (int b=0;b<itemsListBeans2.size();b++){
                                                        if (StringUtils.null2Length0(itemsBeans.get(a).getName()).equals(itemsListBeans2.get(b).getName())){
                                                            itemsListBeans2.remove(b);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Matching rule: same first part, same second part, and same last
                                // four characters of the third part. For example "a:b:x0001234"
                                // and "a:b:y1234" match on "1234". A third part shorter than
                                // four characters is compared whole.
                                if (contains){
                                    if (contains1){
                                        String split3 = split1[2].substring(Math.max(0, split1[2].length() - 4));
                                        String split4 = split2[2].substring(Math.max(0, split2[2].length() - 4));
                                        if (split3.equals(split4)){
                                            // Each match is deleted through the controller and
                                            // dropped from the global list, removing only the
                                            // first entry with the same UID. The matches include
                                            // the edited device itself whenever it is in the list.
                                            mThingSettingsController.deleteThings(thingListBean);
                                            for (int b=0;b<MainApp.getInstance().getThingListBeans().size();b++){
                                                if (MainApp.getInstance().getThingListBeans().get(b).getUID().equals(thingListBean.getUID())){
                                                    MainApp.getInstance().getThingListBeans().remove(b);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Incremented only when the global list exists, so a null list leaves the
                    // counter at 0.
                    delPositon++;
                }
                // Result code 3 marks a delete, while method 5 sets 2, so the caller can tell the
                // two apart. The screen then closes.
                setResult(3,intent);
                ActivityUtils.finishActivity(ThingSettingActivity.class,false);
                break;
            case 5:
                // Method 5: closes the rename dialog, takes the returned record and writes it into
                // the global list in place of the old entry.
                if (inputDialog!=null)inputDialog.doDismiss();
                bean= (ThingListBean) payload;
                ToastUtils.showLong("修改成功");
                List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
                if (thingListBeans!=null){
                    for (int i=0;i<thingListBeans.size();i++){
                        // Uses equals, so only the global entry with exactly the new UID is
                        // replaced. Equal UIDs such as "a:b:c" and "a:b:c" always match.
                        if (bean.getUID().equals(thingListBeans.get(i).getUID())){//同一个结构
                            MainApp.getInstance().getThingListBeans().set(i,bean);
                        }
                    }
                }
                // Sets the result but leaves the screen open for further edits.
                setResult(2,intent);
                break;
        }
    }
}
