/*
 * Groups warning messages under one creation time. WarnHistoryView binds the group and draws
 * warnDataList as a timeline.
 */
package com.milador.smart.tablet.widget.dev;

import com.milador.mvvm.widget.base.BaseCustomerViewData;

import java.util.List;

public class WarnHistoryViewData extends BaseCustomerViewData {

    public String createTime;

    /**
     * WarnHistoryView reads this public field both directly and through getWarnDataList; both give
     * the same list.
     */
    public List<StepMsgItemViewData> warnDataList;

    public String getCreateTime() {
        return createTime;
    }

    public List<StepMsgItemViewData> getWarnDataList() {
        return warnDataList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setWarnDataList(List<StepMsgItemViewData> warnDataList) {
        this.warnDataList = warnDataList;
    }
}
