/*
 * Reads the "DEVICE_LIFE_MSG_DATA_PARAM" serializable extra from the launching intent and casts it
 * to DeviceItemViewData for the activity's deviceItemData. If the extra is missing, the field is
 * set to null.
 */
package com.milador.smart.tablet.view.life;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class LifeDeviceMsgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LifeDeviceMsgActivity substitute = (LifeDeviceMsgActivity)target;
    substitute.deviceItemData = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("DEVICE_LIFE_MSG_DATA_PARAM");
  }
}
