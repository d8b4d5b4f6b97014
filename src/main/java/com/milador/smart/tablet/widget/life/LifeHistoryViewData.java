/*
 * Groups life-history records under one time label, for LifeHistoryView to display.
 */
package com.milador.smart.tablet.widget.life;

import com.milador.mvvm.widget.base.BaseCustomerViewData;

import java.util.List;

public class LifeHistoryViewData extends BaseCustomerViewData {

    public String createTime;
    /**
     * May be null or empty, and LifeHistoryView checks for both before it touches the connector
     * lines.
     */
    public List<LifeHistoryItemViewData> lifeDataList;

    public String getCreateTime() {
        return createTime;
    }

    public List<LifeHistoryItemViewData> getLifeDataList() {
        return lifeDataList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLifeDataList(List<LifeHistoryItemViewData> lifeDataList) {
        this.lifeDataList = lifeDataList;
    }
}
