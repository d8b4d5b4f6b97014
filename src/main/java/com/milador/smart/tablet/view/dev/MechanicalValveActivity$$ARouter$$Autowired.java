/*
 * Copies the device passed under "device_mechanical_valve_data" out of the launching intent into
 * MechanicalValveActivity.deviceItem when ARouter injects the activity. The extra is read as a
 * Serializable and cast to DeviceItemViewData. The field stays null if the extra is absent.
 */
package com.milador.smart.tablet.view.dev;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class MechanicalValveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MechanicalValveActivity substitute = (MechanicalValveActivity)target;
    substitute.deviceItem = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("device_mechanical_valve_data");
  }
}
