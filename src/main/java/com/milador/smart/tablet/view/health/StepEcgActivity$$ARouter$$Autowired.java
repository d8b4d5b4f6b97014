/*
 * Reads the serializable intent extra keyed "electrocardiograph_monitor" into the target
 * activity's deviceData field, casting it to DeviceItemViewData; if the extra is absent the field
 * is set to null.
 */
package com.milador.smart.tablet.view.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class StepEcgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StepEcgActivity substitute = (StepEcgActivity)target;
    // The cast throws ClassCastException if the extra holds some other Serializable type, so
    // callers must put a DeviceItemViewData under this key.
    substitute.deviceData = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("electrocardiograph_monitor");
  }
}
