/*
 * Edit text that carries a min and max pair and its own list of RuleItemState entries, and
 * converts between positions, state codes and display names in that list. The setters store min
 * and max without checking the text against them. Several lookups take a list argument and sync
 * the stored list from it before answering, so a caller can pass the list each time instead of
 * calling setData first.
 */
package com.milador.smart.tablet.widget.spinner;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.milador.smart.tablet.bean.RuleItemState;

import java.util.ArrayList;
import java.util.List;

public class RuleItemView extends AppCompatEditText {

    private int min;
    private int max;
    private List<RuleItemState> ruleItemStates = new ArrayList<>();

    public RuleItemView(Context context) {
        super(context);
    }

    public RuleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RuleItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public int getMax() {
        return max;
    }

    public List<RuleItemState> getRuleItemStates() {
        return ruleItemStates;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * Copies the entries rather than keeping the caller's list. A null list or the stored list
     * itself is ignored, since clearing the stored list first would empty the source of addAll.
     */
    public void setData(List<RuleItemState> list){
        if(list!=null && list!=ruleItemStates){
            ruleItemStates.clear();
            ruleItemStates.addAll(list);
        }
    }


    /**
     * No match gives 0, the same result as a match at position 0.
     */
    public int findIdByState(String state){
        if(ruleItemStates == null){
            return 0;
        }
        for (int i = 0; i < ruleItemStates.size(); i++) {
            if(ruleItemStates.get(i).getState().equals(state)){
                return i;
            }
        }
        return 0;
    }

    public String findStateNameByState(List<RuleItemState> ruleItemStateList, String state){
        // Unlike setData, this keeps the caller's list itself, so later changes to it show in this
        // view, and later setData calls clear and refill it.
        this.ruleItemStates = ruleItemStateList;
        for (int i = 0; i < ruleItemStateList.size(); i++) {
            RuleItemState ruleItemState = ruleItemStateList.get(i);
            if(ruleItemState.getState().equals(state)){
                return ruleItemState.getStateName();
            }
        }
        // An unknown state gives an empty name instead of null.
        return "";
    }

    public String findStateNameByState(String state){
        for (int i = 0; i < ruleItemStates.size(); i++) {
            RuleItemState ruleItemState = ruleItemStates.get(i);
            if(ruleItemState.getState().equals(state)){
                return ruleItemState.getStateName();
            }
        }
        return "";
    }


    public String findStateById(int id){
        return ruleItemStates.get(id).getState();
    }

    public String findStateById(List<RuleItemState> ruleItemStateList, int id){
        if(ruleItemStateList!=null && ruleItemStateList!=ruleItemStates){
            ruleItemStates.clear();
            ruleItemStates.addAll(ruleItemStateList);
        }
        // Reads from the argument, not from the stored copy.
        return ruleItemStateList.get(id).getState();
    }


    public String findStateNameById(int id){
        return ruleItemStates.get(id).getStateName();
    }

    public String findStateNameById(List<RuleItemState> ruleItemStateList, int id){
        if(ruleItemStateList!=null && ruleItemStateList!=ruleItemStates){
            ruleItemStates.clear();
            ruleItemStates.addAll(ruleItemStateList);
        }
        return ruleItemStateList.get(id).getStateName();
    }
}
