/*
 * Casts cached data to BraceletHelperEntity before passing it to the base cache, while load() is
 * empty, so refresh() sends no request and delivers nothing.
 */
package com.milador.smart.tablet.model.life;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.smart.tablet.entities.life.BraceletHelperEntity;

public class BraceletHelperModel extends SuperBaseModel {

    protected void cacheBraceletHelper(BraceletHelperEntity entity) {
        super.notifyCacheData(entity);
    }

    @Override
    protected void load() {

    }

    @Override
    protected void notifyCacheData(Object o) {
        cacheBraceletHelper((BraceletHelperEntity)o);
    }

    @Override
    public void refresh() {
        load();
    }
}
