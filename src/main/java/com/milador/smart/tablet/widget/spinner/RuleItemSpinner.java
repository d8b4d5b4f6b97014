/*
 * Spinner of RuleItemState entries that builds its own RuleItemSpinnerAdapter and translates
 * between list positions and each entry's state code or display name. Every lookup reads the
 * adapter's list, so setData must run before any of them; until then the adapter field is null.
 * getSelectedItemPosition never reports the no-selection value, so its result can go straight into
 * the position lookups.
 */
package com.milador.smart.tablet.widget.spinner;

import android.content.Context;
import android.content.res.Resources;
import androidx.appcompat.widget.AppCompatSpinner;
import android.util.AttributeSet;

import com.milador.smart.tablet.adapter.RuleItemSpinnerAdapter;
import com.milador.smart.tablet.bean.RuleItemState;

import java.util.List;

public class RuleItemSpinner extends AppCompatSpinner {

    private RuleItemSpinnerAdapter ruleItemSpinnerAdapter;

    public RuleItemSpinner(Context context) {
        super(context);
    }

    public RuleItemSpinner(Context context, int mode) {
        super(context, mode);
    }

    public RuleItemSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RuleItemSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RuleItemSpinner(Context popupContext, AttributeSet attrs, int defStyleAttr, int mode) {
        super(popupContext, attrs, defStyleAttr, mode);
    }

    public RuleItemSpinner(Context popupContext, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(popupContext, attrs, defStyleAttr, mode, popupTheme);
    }

    /**
     * Each call replaces the adapter with a fresh one, so earlier entries are dropped rather than
     * merged.
     */
    public void setData(List<RuleItemState> list){
        ruleItemSpinnerAdapter = new RuleItemSpinnerAdapter();
        setAdapter(ruleItemSpinnerAdapter);
        ruleItemSpinnerAdapter.setRuleItemStates(list);
    }

    /**
     * Returns the first position whose state equals the argument; with no match it returns 0, the
     * same result as a match on the first entry.
     */
    public int findIdByState(String state){
        List<RuleItemState> ruleItemStateList = ruleItemSpinnerAdapter.getRuleItemStates();
        for (int i = 0; i < ruleItemStateList.size(); i++) {
            if(ruleItemStateList.get(i).getState().equals(state)){
                return i;
            }
        }
        return 0;
    }


    /**
     * The id is a list position, as from getSelectedItemPosition; a position outside the list
     * throws from List.get.
     */
    public String findStateById(int id){
        List<RuleItemState> ruleItemStateList = ruleItemSpinnerAdapter.getRuleItemStates();
        return ruleItemStateList.get(id).getState();
    }

    public String findStateNameById(int id){
        List<RuleItemState> ruleItemStateList = ruleItemSpinnerAdapter.getRuleItemStates();
        return ruleItemStateList.get(id).getStateName();
    }


    @Override
    public int getSelectedItemPosition() {
        // -1 means nothing is selected; it is reported as 0, the first entry.
        if(super.getSelectedItemPosition()==-1){
            return 0;
        }else{
            return super.getSelectedItemPosition();
        }

    }
}
