/*
 * Shows a list of Actions by their description, with a checkbox on each row that is visible only
 * in edit mode. The checked state is stored on each Actions object, so it survives row recycling
 * and is what delList reads when it removes every checked entry. setEdit switches the mode and
 * redraws, and setObjects replaces the list by reference.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.Actions;

import java.util.ArrayList;
import java.util.List;

/**
 * 规则描述列表
 */
public class ThenAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Actions> objects = new ArrayList<>();
    /**
     * This field is public, so writing it directly skips the refresh that setEdit performs.
     */
    public boolean isEdit = false;

    public ThenAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Actions getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_rule_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag(), position);
        return convertView;
    }

    private void initializeViews(Actions object, ViewHolder holder, final int position) {
        holder.tvDescription.setText(object.getDescription());
        // The old listener is removed before setChecked so that binding a recycled row does not
        // write its checked state into the position it showed before.
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setChecked(object.isCheck());
        // Hiding the checkbox does not clear the checked flags, so marks made in an earlier edit
        // session remain and delList still removes them.
        if (isEdit) {
            holder.cbCheck.setVisibility(View.VISIBLE);
        } else {
            holder.cbCheck.setVisibility(View.GONE);
        }

        // A new listener is attached after setChecked, so the bind itself never triggers it, and
        // it captures this row's position.
        holder.cbCheck.setOnCheckedChangeListener(new ThenAdapterChangeListener(position));
    }

    public void delList(){
        // Walking from the end means each removal shifts only items already visited. For [a
        // checked, b checked, c], indices 2, 1 and 0 remove b and then a, leaving [c].
        for (int i = objects.size()-1; i >-1 ; i--) {
            if (objects.get(i).isCheck()){
                objects.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
        // Returns the new mode, which is always the value passed in.
        return this.isEdit;
    }

    /**
     * Returns the live list, so removals by delList and changes to checked flags are visible to
     * the caller.
     */
    public List<Actions> getObjects() {
        return objects;
    }

    public void setObjects(List<Actions> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    protected class ViewHolder {
        private TextView tvDescription;
        private AppCompatCheckBox cbCheck;
        private LinearLayout layoutRight;

        public ViewHolder(View view) {
            layoutRight = (LinearLayout) view.findViewById(R.id.layout_right);
            cbCheck = (AppCompatCheckBox) view.findViewById(R.id.cb_check);
            tvDescription = (TextView) view.findViewById(R.id.tv_description);
        }
    }

    public class ThenAdapterChangeListener implements CompoundButton.OnCheckedChangeListener {
        private int position;

        public ThenAdapterChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Records the new state on the Actions at the captured position, which is where
            // delList and the next bind read it.
            Actions actions = objects.get(position);
            actions.setCheck(isChecked);
            objects.set(position, actions);
        }
    }

}
