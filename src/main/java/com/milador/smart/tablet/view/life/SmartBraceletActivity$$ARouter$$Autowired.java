/*
 * Copies the serializable "bracelet" extra into SmartBraceletActivity.itemViewData on injection;
 * without that extra the field is null, and the activity's view model setup, which calls
 * itemViewData.getHardwareCode(), cannot succeed.
 */
package com.milador.smart.tablet.view.life;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class SmartBraceletActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartBraceletActivity substitute = (SmartBraceletActivity)target;
    substitute.itemViewData = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("bracelet");
  }
}
