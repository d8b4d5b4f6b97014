/*
 * Fills a StepBsActivity's deviceItem field from the Serializable intent extra keyed
 * "glucose_meter" when ARouter injects into it.
 */
package com.milador.smart.tablet.view.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class StepBsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StepBsActivity substitute = (StepBsActivity)target;
    // If the extra is absent, deviceItem stays null. An extra of another type throws
    // ClassCastException on this cast.
    substitute.deviceItem = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("glucose_meter");
  }
}
