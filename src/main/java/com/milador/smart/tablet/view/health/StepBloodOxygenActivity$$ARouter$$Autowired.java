/*
 * Copies the serializable intent extra "oximeter" into the deviceItem field of the target
 * StepBloodOxygenActivity.
 */
package com.milador.smart.tablet.view.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class StepBloodOxygenActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StepBloodOxygenActivity substitute = (StepBloodOxygenActivity)target;
    // The extra is cast straight to DeviceItemViewData, so a value of another type throws here.
    substitute.deviceItem = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("oximeter");
  }
}
