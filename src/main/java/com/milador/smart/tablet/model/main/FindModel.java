/*
 * Every override here has an empty body, so loading, refreshing and cache notifications do
 * nothing.
 */
package com.milador.smart.tablet.model.main;

import com.milador.mvvm.base.BaseModel;

public class FindModel extends BaseModel {

    @Override
    protected void notifyCacheData(Object _cacheData) {

    }

    @Override
    protected void load() {

    }

    @Override
    public void refresh() {

    }
}
