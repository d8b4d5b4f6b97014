package com.milador.smart.tablet.widget.smarthome;

import com.milador.mvvm.widget.base.BaseCustomerViewData;

/**
 * 智能子系统列表item数据 (fm.ai.subsystem: id, type, title, description, createDate).
 * imagePath is not in the JSON; SmartSubSystemView sets it from the type.
 */
public class SmartSubSystemViewData extends BaseCustomerViewData {
    //子系统ID
    private int id;
    //子系统类型: bathroom_protection, kitchen_protection, health_mange, life_track
    private String type;
    //标题
    private String title;
    //描述
    private String description;
    //创建时间
    private String createDate;
    //图标路径
    private String imagePath;

    public String getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
