/*
 * Screen for viewing and changing a list of alarm phone numbers, held by the controller as one
 * string with "|" between numbers. initData registers the activity as the controller's listener
 * and asks for the stored string. Each result comes back through update, and every change (add,
 * edit, delete) is followed by a fresh query. Adding builds the whole new string here and sends
 * it; editing and deleting send only a 1-based slot number. The swipe-menu handler and the dialog
 * callbacks share selectPositon, phones and the dialog view fields.
 */
package com.milador.smart.tablet.activty;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.AlarmCallAdapter;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.AlarmCall;
import com.milador.smart.tablet.controller.AlarmCallController;
import com.milador.smart.tablet.widget.EditknowDialog;
import com.milador.smart.tablet.widget.SelectDialog;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class AlarmCallActivity extends BaseActivty implements LogicUtils<Void>,View.OnClickListener,AlarmCallController.UpdateviewListener {
    /**
     * Holds the most recent add or edit dialog so update can dismiss it after a successful set or
     * update.
     */
    private EditknowDialog editknowDialog;
    /**
     * Reassigned each time a dialog inflates its content, so the button handlers always read the
     * input of the latest dialog.
     */
    private EditText txtDialogTip;
    private CheckBox cbZhiding;
    private SwipeMenuListView lvAlarmCall;
    private RelativeLayout layoutTitle;
    //返回按钮
    private ImageView ivBack;
    private TextView tvTitle;
    //标题栏的新增按钮
    private LinearLayout laoyutAdd;
    private AlarmCall alarmCall;
    /**
     * Decoded copy of the stored string, in display order; it stays null until the first query
     * result arrives.
     */
    private LinkedList<String> phones;
    private AlarmCallController alarmCallController;
    private AlarmCallAdapter alarmCallAdapter;
    /**
     * Row index of the last swipe-menu click, -1 before any click. The dialog callbacks read it
     * when they run, not when they are built.
     */
    private  int selectPositon=-1;
    //删除对话框
    public static final int INT_DEL=1;
    //编辑对话框
    public static final int INT_EDIT=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(this.getResources().getColor(R.color.ic_launcher_background))
                .navColor(this.getResources().getColor(R.color.ic_launcher_background))
                .build(this)
                .apply();
        // initial must run before initData because update fills lvAlarmCall, which initial looks
        // up; otherwise a query result arriving early would find no list view.
        setContentView(R.layout.activity_alarm_call);
        initial();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                // false asks the utility to finish the screen without a transition animation.
                ActivityUtils.finishActivity(AlarmCallActivity.this,false);
                break;
            case R.id.layout_add:
                editknowDialog = new EditknowDialog(this, new EditknowDialog.OnEditBindView() {
                    @Override
                    public View setContent(final Dialog dialog) {
                        View contentView = LayoutInflater.from(AlarmCallActivity.this).inflate(R.layout.dialog_update_alarm_call, null);
                        TextView dialogTitle=(TextView)contentView.findViewById(R.id.txt_dialog_title);
                        txtDialogTip=(EditText) contentView.findViewById(R.id.txt_dialog_tip);
                        TextView btnNegative = (TextView) contentView.findViewById(R.id.btn_selectNegative);
                        TextView btnPositive=(TextView)contentView.findViewById(R.id.btn_selectPositive);
                        RelativeLayout layoutZhiding=(RelativeLayout)contentView.findViewById(R.id.layout_zhiding);
                        cbZhiding=(CheckBox)contentView.findViewById(R.id.cb_zhiding);
                        // The pin-to-top option is shown only in the add dialog; the edit dialog
                        // leaves it hidden.
                        layoutZhiding.setVisibility(View.VISIBLE);
                        txtDialogTip.setHint("请输入你需要新增的报警电话！");
                        dialogTitle.setText("新增报警电话");
                        btnNegative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        btnPositive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (StringUtils.isEmpty(txtDialogTip.getText())){
                                    ToastUtils.showLong("请输入你需要新增的报警电话！");
                                    return;
                                }
                                // Before the first query result there is no list to extend, so the
                                // press is ignored without a message.
                                if(phones==null){
                                    return;
                                }
                                // Caps the list at five numbers; size is checked before the
                                // insert, so the sixth entry is refused.
                                if(phones!=null&&phones.size()==5){
                                    ToastUtils.showLong("最多可以添加5个报警电话！");
                                    return;
                                }

                                // Works on a copy, so phones changes only when the follow-up query
                                // replaces it.
                                LinkedList<String> newPhones=new LinkedList<>(phones);
                                // A checked box puts the number at the head of the list; otherwise
                                // it goes at the end.
                                if(cbZhiding.isChecked()){
                                    newPhones.addFirst(txtDialogTip.getText()+"");
                                }else{
                                    newPhones.addLast(txtDialogTip.getText()+"");
                                }
                                // Joins with "|" between entries only. For example, ["110","120"]
                                // with "119" pinned gives "119|110|120", and with no pin gives
                                // "110|120|119".
                                StringBuffer result=new StringBuffer();
                                for(int i=0;i<newPhones.size();i++){
                                     if(i!=0){
                                         result.append("|");
                                     }
                                    result.append(newPhones.get(i));
                                }
                                // Sends the full replacement string; the dialog closes only when
                                // update receives the set result.
                                alarmCallController.setAlarmCall(result.toString());
                            }
                        });
                        return contentView;
                    }
                });
                editknowDialog.show();
                break;
        }
    }

    @Override
    public void initial() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Both items share width and text style and differ only in colour and title.
                SwipeMenuItem edit_tem = new SwipeMenuItem(
                        getApplicationContext());
                edit_tem.setBackground(new ColorDrawable(Color.parseColor("#FFEDBC52")));
                edit_tem.setWidth(SizeUtils.dp2px(90));
                edit_tem.setTitle("修改");
                edit_tem.setTitleSize(18);
                edit_tem.setTitleColor(Color.WHITE);
                menu.addMenuItem(edit_tem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FFED5C52")));
                deleteItem.setWidth(SizeUtils.dp2px(90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        lvAlarmCall=(SwipeMenuListView)findViewById(R.id.lv_alarm_call);
        lvAlarmCall.setMenuCreator(creator);
        lvAlarmCall.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                selectPositon=position;
                switch (index) {
                    case INT_EDIT: {//编辑
                        editknowDialog = new EditknowDialog(AlarmCallActivity.this, new EditknowDialog.OnEditBindView() {
                            @Override
                            public View setContent(final Dialog dialog) {
                                View contentView = LayoutInflater.from(AlarmCallActivity.this).inflate(R.layout.dialog_update_alarm_call, null);
                                TextView dialogTitle=(TextView)contentView.findViewById(R.id.txt_dialog_title);
                                txtDialogTip=(EditText) contentView.findViewById(R.id.txt_dialog_tip);
                                TextView btnNegative = (TextView) contentView.findViewById(R.id.btn_selectNegative);
                                TextView btnPositive=(TextView)contentView.findViewById(R.id.btn_selectPositive);

                                txtDialogTip.setHint("请输入你需要修改的报警电话！");
                                dialogTitle.setText("修改报警电话");
                                // Pre-fills the current number at the clicked row, taken from the
                                // list last loaded by a query.
                                txtDialogTip.setText(phones.get(selectPositon));
                                btnNegative.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                btnPositive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (StringUtils.isEmpty(txtDialogTip.getText())){
                                            ToastUtils.showLong("请输入你需要修改的报警电话！");
                                            return;
                                        }

                                        // The controller is given a 1-based slot: a click on the
                                        // first row (position 0) sends "1", together with the new
                                        // text.
                                        alarmCallController.updateAlarmCall((selectPositon+1)+"",txtDialogTip.getText()+"");
                                    }
                                });
                                return contentView;
                            }
                        });
                        editknowDialog.show();
                        break;
                    }
                    case INT_DEL: {//删除
                        // The delete runs only from the confirm callback, and the prompt shows the
                        // number to be removed.
                        SelectDialog.show(AlarmCallActivity.this, "警告", "您是否要删除：" + phones.get(selectPositon),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    // Uses the same 1-based numbering as the edit path.
                                    alarmCallController.delAlarmCall((selectPositon+1)+"");
                                    }
                                });
                        break;
                    }
                }
                // Returning false lets the swipe list close the opened menu after the click.
                return false;
            }
        });


        layoutTitle=(RelativeLayout)findViewById(R.id.layout_title);
        ivBack=(ImageView)findViewById(R.id.iv_back);
        tvTitle=(TextView)findViewById(R.id.tv_title);
        laoyutAdd=(LinearLayout)findViewById(R.id.layout_add);

        ivBack.setOnClickListener(this);
        laoyutAdd.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Reuses the shared controller when one exists and creates one bound to this screen
        // otherwise; the listener is set in both cases.
        alarmCallController=AlarmCallController.getInstance();
        if(alarmCallController==null){
            alarmCallController=new AlarmCallController(this);
        }
        alarmCallController.setmListener(this);

        // Starts the first load; the list is filled only when update receives the query result.
        alarmCallController.getAlarmCall();
    }

    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    public void update(int type, int action, Object arg) {
        // Results of any type other than 0 are ignored.
        if(type==0){
            switch (action){
                case 0:
                    //查询报警电话列表
                    alarmCall=(AlarmCall)arg;
                    // A successful query with no stored record means an empty list.
                    if(alarmCall==null){
                        // Falls through to the same decode path as a stored record, giving an
                        // empty phones list.
                        alarmCall=new AlarmCall();
                    }
                    if(alarmCall!=null){
                        // The stored string is pipe-separated, and an unescaped "|" is regex
                        // alternation that would split between every character. For example,
                        // "110|120" gives ["110", "120"], and an empty string gives no
                        // entries.
                        List<String> list =StringUtils.isEmpty(alarmCall.getCall())?new LinkedList<String>():Arrays.asList(alarmCall.getCall().split("\\u007c"));
                        phones=new LinkedList<>(list);
                        // Each query builds a fresh adapter and list copy, so what is shown always
                        // matches the last stored string.
                        alarmCallAdapter=new AlarmCallAdapter(this);
                        lvAlarmCall.setAdapter(alarmCallAdapter);
                        alarmCallAdapter.setStringList(phones);
                    }
                    break;
                case 1:
                    //设置 alarm call
                    if(editknowDialog!=null){
                        editknowDialog.dismiss();
                    }
                    alarmCallController.getAlarmCall();
                    break;
                case 2:
                    //删除alarm call
                    alarmCallController.getAlarmCall();
                    break;
                case 3:
                    //更新alarm call
                    if(editknowDialog!=null){
                       editknowDialog.dismiss();
                    }
                    alarmCallController.getAlarmCall();
                    break;
            }
        }
    }
}
