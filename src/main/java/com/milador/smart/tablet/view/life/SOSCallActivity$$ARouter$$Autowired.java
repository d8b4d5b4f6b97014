/*
 * Fills SOSCallActivity.braceletId from the "bracelet_id" extra of the intent that started it.
 */
package com.milador.smart.tablet.view.life;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SOSCallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SOSCallActivity substitute = (SOSCallActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves braceletId
    // unchanged.
    substitute.braceletId = substitute.getIntent().getIntExtra("bracelet_id", substitute.braceletId);
  }
}
