/*
 * Fills StepPBActivity's deviceItem from its launching Intent. It implements ARouter's ISyringe,
 * so ARouter's injection step calls inject with the activity as the target.
 */
package com.milador.smart.tablet.view.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class StepPBActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StepPBActivity substitute = (StepPBActivity)target;
    // The target must be a StepPBActivity. A missing "blood_pressure_meter" extra leaves
    // deviceItem null, and an extra of another type throws ClassCastException.
    substitute.deviceItem = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("blood_pressure_meter");
  }
}
