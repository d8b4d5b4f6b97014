package com.milador.smart.tablet.widget.mine;

import com.milador.mvvm.widget.base.BaseCustomerViewData;

import java.util.ArrayList;

/**
 * 帮助分类item数据 (fm.help_category: id, title, childIds). An empty childIds marks a leaf, whose
 * detail is opened instead of the children.
 */
public class HelperItemViewData extends BaseCustomerViewData {
    //分类ID
    private int id;
    //标题
    private String title;
    //子分类ID
    private ArrayList<Integer> childIds;

    public ArrayList<Integer> getChildIds() {
        return childIds;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setChildIds(ArrayList<Integer> childIds) {
        this.childIds = childIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
