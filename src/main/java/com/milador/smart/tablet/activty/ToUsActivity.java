/*
 * Shows a static information screen whose content comes from the activity_to_us layout. onCreate
 * tints the status and navigation bars, inflates the layout and calls initial. initial binds the
 * views and registers this activity as the click listener for the back icon and two text views.
 * onClick then acts on the id of the clicked view.
 */
package com.milador.smart.tablet.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.github.zackratos.ultimatebar.UltimateBar;

public class ToUsActivity extends BaseActivty implements LogicUtils<Void>,View.OnClickListener {

    private LinearLayout layoutAll;
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvToUsContent;
    private TextView tvToUsPhone,tvKfydm,tvJjfwtk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.github.zackratos.ultimatebar.UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this).apply();
        setContentView(R.layout.activity_to_us);
        initial();
        initData();
    }

    @Override
    public void initial() {
        layoutAll=findViewById(R.id.layout_all);
        layoutTitle=findViewById(R.id.layout_title);
        ivBack=findViewById(R.id.iv_back);
        tvToUsContent=findViewById(R.id.tv_to_us_content);
        tvToUsPhone=findViewById(R.id.tv_to_us_phone);
        tvKfydm=findViewById(R.id.tv_kfydm);
        tvJjfwtk=findViewById(R.id.tv_jjfwtk);

        // All three views share one onClick, and the view id selects the action.
        ivBack.setOnClickListener(this);
        tvKfydm.setOnClickListener(this);
        tvJjfwtk.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }


    /**
     * This screen saves and checks nothing, so these LogicUtils hooks return fixed values.
     */
    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon has a case, and it closes this activity through ActivityUtils.
        switch (v.getId()){
            case R.id.iv_back:
                ActivityUtils.finishActivity(ToUsActivity.class,false);
                break;
        }
    }
}
