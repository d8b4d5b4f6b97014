/*
 * Reads the DeviceItemViewData passed as the "device_data" extra into StepMsgActivity.deviceItem
 * during ARouter injection. The value is read as a Serializable and cast, so whatever sits under
 * that key must be a DeviceItemViewData or the cast throws.
 */
package com.milador.smart.tablet.view.dev;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class StepMsgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StepMsgActivity substitute = (StepMsgActivity)target;
    substitute.deviceItem = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("device_data");
  }
}
