package com.milador.smart.tablet.widget.discovery;

import com.milador.mvvm.widget.base.BaseCustomerViewData;

/**
 * 发现列表item数据 (fm.find, fields ["id", "title"]). Passed whole to the detail screen, so it
 * stays Serializable through BaseCustomerViewData.
 */
public class DiscoveryItemViewData extends BaseCustomerViewData {
    //内容ID
    private int id;
    //标题
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
