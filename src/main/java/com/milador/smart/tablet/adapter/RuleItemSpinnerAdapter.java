/*
 * Supplies the names of RuleItemState entries to a Spinner, building a fresh spinner_list_item row
 * with a white background for both the closed view and the drop-down list. It implements
 * SpinnerAdapter directly instead of extending BaseAdapter. Its observer methods store nothing, so
 * replacing or editing the list sends no change notification. The spinner sees new data only when
 * it next asks for views.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.RuleItemState;

import java.util.ArrayList;
import java.util.List;

public class RuleItemSpinnerAdapter implements SpinnerAdapter {

    /**
     * Starts empty. getCount, getItem and both view methods read it without a null check; only
     * isEmpty accepts null.
     */
    private List<RuleItemState> ruleItemStates = new ArrayList<>();

    /**
     * The observer is dropped, so the spinner never gets a callback from this adapter when the
     * list changes.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return ruleItemStates.size();
    }

    @Override
    public RuleItemState getItem(int position) {
        return ruleItemStates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift whenever the list changes, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A new row is inflated on every call; convertView is not reused.
        View view = View.inflate(context, R.layout.spinner_list_item, null);

        TextView textView = (TextView) view.findViewById(R.id.text_view_spinner);

        // Resolving a color resource through ContextCompat yields a drawable of that color. If the
        // lookup throws NotFoundException, a literal ARGB value is set as the background instead.
        try {
            textView.setBackground(ContextCompat.getDrawable(context, R.color.white));//设置弹出选项的背景
        } catch (Resources.NotFoundException e) {
            textView.setBackgroundColor(0xFFFFFFFF);//设置弹出选项的背景
        }
        textView.setText(ruleItemStates.get(position).getStateName());
        return view;
    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return ruleItemStates == null || ruleItemStates.isEmpty();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows are built exactly like the closed view, so the open list and the selected
        // item look the same.
        Context context = parent.getContext();
        View view = View.inflate(context, R.layout.spinner_list_item, null);

        TextView textView = (TextView) view.findViewById(R.id.text_view_spinner);

        try {
            textView.setBackground(ContextCompat.getDrawable(context, R.color.white));//设置弹出选项的背景
        } catch (Resources.NotFoundException e) {
            textView.setBackgroundColor(0xFFFFFFFF);//设置弹出选项的背景
        }
        textView.setText(ruleItemStates.get(position).getStateName());
        return view;
    }

    /**
     * Returns the live list, so changes made by the caller appear the next time the spinner
     * requests views.
     */
    public List<RuleItemState> getRuleItemStates() {
        return ruleItemStates;
    }

    public void setRuleItemStates(List<RuleItemState> ruleItemStates) {
        this.ruleItemStates = ruleItemStates;
    }

}
