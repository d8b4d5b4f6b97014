/*
 * A model with no requests of its own: its constructor registers it with the ElderHttpHelper
 * instance, and it forwards cached data, cast to EmergencyPhoneEntity, to the base class's
 * notifyCacheData.
 */
package com.milador.smart.tablet.model.video;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.smart.tablet.entities.house.EmergencyPhoneEntity;

public class CallModel extends SuperBaseModel {

    private ElderHttpHelper httpHelper = null;

    public CallModel() {
        if (httpHelper == null)
            httpHelper = ElderHttpHelper.getInstance();
        httpHelper.setModel(this);
    }

    protected void cacheEntity(EmergencyPhoneEntity entity) {
        super.notifyCacheData(entity);
    }

    @Override
    protected void notifyCacheData(Object object) {
        cacheEntity((EmergencyPhoneEntity) object);
    }
}
