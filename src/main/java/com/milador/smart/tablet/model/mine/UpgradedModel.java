/*
 * Carries upgrade data for the base model's cache: load fetches nothing, refresh defers to
 * SuperBaseModel, and cached objects are cast to UpgradedEntity.
 */
package com.milador.smart.tablet.model.mine;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.smart.tablet.entities.mine.UpgradedEntity;

public class UpgradedModel extends SuperBaseModel {
    protected void cacheUpgraded(UpgradedEntity data) {
        super.notifyCacheData(data);
    }

    @Override
    protected void load() {

    }

    @Override
    protected void notifyCacheData(Object data) {
        cacheUpgraded((UpgradedEntity) data);
    }

    @Override
    public void refresh() {
        super.refresh();
    }
}
