/*
 * Lists Triggers by their description and, in edit mode, shows a checkbox on each row that writes
 * its state back into that item. delList removes every checked item from the same list the
 * checkboxes update, then redraws.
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
import com.milador.smart.tablet.bean.Triggers;

import java.util.ArrayList;
import java.util.List;

public class WhenAdapter extends BaseAdapter {
    private Context context;
    private List<Triggers> objects = new ArrayList<>();
    private LayoutInflater layoutInflater;

    /**
     * Public and also set through setEdit; writing it directly skips the redraw that setEdit does.
     */
    public boolean isEdit = false;

    public WhenAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    /**
     * Returns the live list, so check states set by the rows and removals made by delList are
     * visible to the caller.
     */
    public List<Triggers> getObjects() {
        return objects;
    }

    public void setObjects(List<Triggers> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public Triggers getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View convertView = layoutInflater.inflate(R.layout.layout_rule_item, null);
        LinearLayout deleteLayout = convertView.findViewById(R.id.layout_right);
        final AppCompatCheckBox checkBox = convertView.findViewById(R.id.cb_check);
        TextView layoutContent = convertView.findViewById(R.id.tv_description);

        final Triggers device = getItem(position);

        layoutContent.setText(device.getDescription());
        if (isEdit) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // The state is set before the listener is attached, so restoring it does not fire
        // onCheckedChanged.
        checkBox.setChecked(device.isCheck());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                getItem(position).setCheck(b);
                // Puts the same object back at its own index; setCheck above has already changed
                // it.
                objects.set(position, getItem(position));
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void delList() {
        // Walks from the end so a removal never shifts an index still to be visited: with items 1
        // and 2 checked in a list of four, i=3 is kept, i=2 is removed, then i=1 is removed.
        for (int i = objects.size() - 1; i > -1; i--) {
            if (objects.get(i).isCheck()) {
                objects.remove(i);
            }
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
}
