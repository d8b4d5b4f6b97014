/*
 * Draws the header above a device's message list. setLifeDeviceMsgCountData binds the counts, and
 * init, keyed on the device-type string, chooses which title labels get a left icon and, for two
 * types, which text they show.
 */
package com.milador.smart.tablet.widget.life;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutLifeDeviceMsgHeaderBinding;
import com.milador.smart.tablet.entities.life.LifeDeviceMsgCountEntity;

public class LifeDeviceMsgHeaderView
        extends BaseCustomerView<LayoutLifeDeviceMsgHeaderBinding, LifeDeviceMsgCountEntity> {

    public LifeDeviceMsgHeaderView(Context context) {
        // Chains to the two-argument constructor with null attributes, so code-created and
        // XML-inflated headers share one setup path.
        this(context, null);
    }

    public LifeDeviceMsgHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_life_device_msg_header;
    }

    /**
     * Left empty because the counts arrive through setLifeDeviceMsgCountData rather than through
     * the base view's data path.
     */
    @Override
    protected void setDataToView(LifeDeviceMsgCountEntity viewData) {
    }

    @Override
    protected void onRootClick(View v) {
    }

    public void setLifeDeviceMsgCountData(LifeDeviceMsgCountEntity data){
        dataBinding.setLifDeviceMsgCount(data);
        // Applies the new counts right away instead of on the next frame, so the labels are
        // current as soon as this method returns.
        dataBinding.executePendingBindings();
    }

    /**
     * setCompoundDrawables draws a drawable only within its own bounds, so the bounds are set
     * first to the drawable's minimum size. The icon then goes on the left of the text and
     * replaces any icon already there.
     */
    private void getDrawableByMin(TextView textView, int icon){
        Drawable drawable = getResources().getDrawable(icon);
        drawable.setBounds(
                0,
                0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Matches by substring and the first matching branch wins, so a type containing several keys
     * takes the earliest one. A type matching no key leaves the layout's defaults, and type must
     * not be null.
     */
    public void init(String type){
        if (type.contains("sleep-mattress")){
            getDrawableByMin(dataBinding.tvTitle31, R.mipmap.icon_life_sleeptime_list);
            getDrawableByMin(dataBinding.tvTitle32, R.mipmap.icon_life_awake_list);
        }else if (type.contains("personal_emergency_button")){
            getDrawableByMin(dataBinding.tvTitle1, R.mipmap.icon_br_sys_alarm);
        }else if (type.contains("water_flow_sensor")){
            getDrawableByMin(dataBinding.tvTitle2, R.mipmap.icon_life_water_list);
        }else if (type.contains("door_sensor")){
            // For door and pressure sensors the shared tvTitle2 label also gets new text, whereas
            // water-flow keeps the text set by the layout.
            dataBinding.tvTitle2.setText(R.string.str_leave_home_step);
            getDrawableByMin(dataBinding.tvTitle2, R.mipmap.icon_life_home_list);
        }else if (type.contains("pressure_sensor")){
            dataBinding.tvTitle2.setText(R.string.str_times_compression);
            getDrawableByMin(dataBinding.tvTitle2, R.mipmap.icon_life_pressure_list);
        }
    }
}
