/*
 * Holds one elder row's id, display name and avatar, filled through setters and read back through
 * getters by whatever binds or opens the row.
 */
package com.milador.smart.tablet.widget.mine;

import com.milador.mvvm.widget.base.BaseCustomerViewData;

/**
 * 我的-老人列表item数据 (res.partner: id, name, image Base64).
 */
public class MineElderViewData extends BaseCustomerViewData {
    //老人ID
    private int id;
    //姓名
    private String name;
    //头像 (Base64)
    private String image;

    public int getId() {
        return id;
    }

    /**
     * Returned as the stored Base64 text; no decoding happens here.
     */
    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
