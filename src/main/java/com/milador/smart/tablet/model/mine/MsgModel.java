/*
 * Paging model for messages whose load issues no request. refresh sets the inherited isRefresh
 * flag to true for a reload, and loadNextPage sets it to false for the next page; both then call
 * load.
 */
package com.milador.smart.tablet.model.mine;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.smart.tablet.entities.mine.MsgEntity;

import java.util.List;

public class MsgModel extends BasePagingModel {
    private ElderHttpHelper httpHelper;

    public MsgModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    protected void cacheMsgs(List<MsgEntity> data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void load() {

    }

    public void loadNextPage() {
        isRefresh = false;
        load();
    }

    @Override
    protected void notifyCacheData(Object data) {
        // Unchecked cast: data must be a List<MsgEntity>.
        cacheMsgs((List<MsgEntity>) data);
    }

    @Override
    public void refresh() {
        isRefresh = true;
        load();
    }
}
