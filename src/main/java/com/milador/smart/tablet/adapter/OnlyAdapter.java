/*
 * Lists Conditions as rows, each with a description and a checkbox that appears only in edit mode.
 * Checking a box writes straight into the Conditions item and redraws the list. delList then
 * removes every checked item. setObjects and setEdit both refresh the list after changing its
 * state.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.Conditions;

import java.util.ArrayList;
import java.util.List;

public class OnlyAdapter extends BaseAdapter {

    private List<Conditions> objects = new ArrayList<>();
    /**
     * Public, and also read and written through isEdit and setEdit; only setEdit redraws the rows
     * after a change.
     */
    public boolean isEdit = false;
    private Context context;
    private LayoutInflater layoutInflater;

    public OnlyAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Conditions getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row, so the listener set below belongs to this row alone.
        convertView = layoutInflater.inflate(R.layout.layout_rule_item, null);

        final AppCompatCheckBox cb_check = (AppCompatCheckBox) convertView.findViewById(R.id.cb_check);
        final TextView tv_description = (TextView) convertView.findViewById(R.id.tv_description);

        final Conditions object = objects.get(position);

        tv_description.setText(object.getDescription());
        // setChecked runs before the listener is attached, so restoring the stored state does not
        // trigger a write or a redraw.
        cb_check.setChecked(object.isCheck());

        if (isEdit) {
            cb_check.setVisibility(View.VISIBLE);
        } else {
            cb_check.setVisibility(View.GONE);
        }

        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                object.setCheck(isChecked);
                // Puts the same object back at its position; notifyDataSetChanged then rebuilds
                // every row.
                objects.set(position, object);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public void delList() {

        // Walks from the end so that removing index i never shifts items still to be checked; e.g.
        // with checked items at 1 and 2, removing 2 first leaves 1 where it was.
        for (int i = objects.size() - 1; i > -1; i--) {
            if (objects.get(i).isCheck())
                objects.remove(i);
        }

        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
        return isEdit;
    }

    public List<Conditions> getObjects() {
        return objects;
    }

    public void setObjects(List<Conditions> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }
}
