/*
 * Shows the seven weekdays as checkboxes and turns the checked set into a comma-joined display
 * string plus a list of English day codes. initData fills the rows from Monday to Sunday, and
 * setData then marks the stored codes as checked. Each checkbox toggle updates its WeekDays row
 * and calls DaysListener.daysToStrnig, so the owner can call dayString() to rebuild both outputs.
 * toString returns the text built by the last dayString call.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.WeekDays;

import java.util.ArrayList;
import java.util.List;

public class DaysAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<WeekDays> objects = new ArrayList<>();
    private Context context;
    /**
     * Reused buffer for the checked day names; dayString clears it at the start of each call.
     */
    private StringBuffer styDay = new StringBuffer();
    /**
     * setData stores the caller's list here as the same object. dayString later clears and refills
     * it, so the caller's list changes too.
     */
    public List<String> dayString = new ArrayList<>();
    private DaysListener daysListener;

    public DaysAdapter(Context context, DaysListener daysListener1) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.daysListener = daysListener1;
    }

    @Override
    public int getCount() {
        return objects.size();
    }


    /**
     * Clears any previous rows before adding the fixed Monday-first set; setData matches against
     * these rows, so this must run first.
     */
    public void initData() {
        objects.clear();
        objects.add(new WeekDays(0, "星期一", "MON"));
        objects.add(new WeekDays(1, "星期二", "TUE"));
        objects.add(new WeekDays(2, "星期三", "WED"));
        objects.add(new WeekDays(3, "星期四", "THU"));
        objects.add(new WeekDays(4, "星期五", "FRI"));
        objects.add(new WeekDays(5, "星期六", "SAT"));
        objects.add(new WeekDays(6, "星期日", "SUN"));

        notifyDataSetChanged();
    }

    /**
     * Only sets checks to true and never clears them; codes that match no row are skipped. No
     * notifyDataSetChanged is called here, so the boxes update on the next redraw or notify.
     */
    public void setData(List<String> dayEN) {
        this.dayString = dayEN;
        for (String data : dayEN){
            for (int i = 0;i<objects.size();i++){
                if (data.equals(objects.get(i).getDayEN()))
                objects.get(i).setDayCheck(true);
            }
        }
    }

    @Override
    public WeekDays getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (rowView == null) {
            rowView = layoutInflater.inflate(R.layout.layout_days, null);
            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) rowView.getTag();
        initializeViews(getItem(position), viewHolder, position);
        return rowView;
    }


    @Override
    public String toString() {
        return styDay.toString();
    }

    private void initializeViews(final WeekDays object, ViewHolder holder, final int position) {
        // Detach the listener of a recycled row before rebinding its state
        holder.cbDay.setOnCheckedChangeListener(null);
        holder.cbDay.setChecked(object.isDayCheck());
        holder.cbDay.setText(object.getDayCN());
        holder.cbDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the new state back by the position captured at bind time, then lets the
                // owner rebuild the strings. Because the listener is attached after setChecked, it
                // fires only on real toggles.
                objects.get(position).setDayCheck(isChecked);
                daysListener.daysToStrnig();
            }
        });
    }

    protected class ViewHolder {
        private AppCompatCheckBox cbDay;

        public ViewHolder(View rowView) {
            cbDay = (AppCompatCheckBox) rowView.findViewById(R.id.cb_day);
        }
    }

    public interface DaysListener {
        void daysToStrnig();
    }



    public String dayString() {
        styDay.delete(0, styDay.length());
        dayString.clear();
        for (WeekDays object : objects) {
            if (object.isDayCheck()) {
                // Each checked day gets a leading comma, so Monday and Wednesday give ",星期一,星期三"
                // here, and dayString becomes [MON, WED].
                styDay.append(",");
                styDay.append(object.getDayCN());
                dayString.add(object.getDayEN());
            }
        }
        String style = styDay.toString();
        // The first comma is dropped only when a day is checked, which turns ",星期一,星期三" into
        // "星期一,星期三". With no day checked, the result is the empty string.
        if (dayString.size() >0){
            style = style.substring(1,style.length());
        }

        return style;
    }
}
