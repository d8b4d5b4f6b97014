/*
 * Fills StepMedicBoxActivity's deviceItem from the Intent that launched it. It implements
 * ARouter's ISyringe, so ARouter's injection step calls inject with the activity as the target.
 */
package com.milador.smart.tablet.view.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class StepMedicBoxActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StepMedicBoxActivity substitute = (StepMedicBoxActivity)target;
    // The target must be a StepMedicBoxActivity. A missing "medicine_box" extra leaves deviceItem
    // null, and an extra of another type throws ClassCastException.
    substitute.deviceItem = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("medicine_box");
  }
}
