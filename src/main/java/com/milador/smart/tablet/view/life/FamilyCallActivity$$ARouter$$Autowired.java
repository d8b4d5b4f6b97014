/*
 * Fills braceletId on FamilyCallActivity from the "bracelet_id" int extra of the launching intent
 * when ARouter injection runs; if the extra is missing, the field keeps the value it already had.
 */
package com.milador.smart.tablet.view.life;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyCallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyCallActivity substitute = (FamilyCallActivity)target;
    substitute.braceletId = substitute.getIntent().getIntExtra("bracelet_id", substitute.braceletId);
  }
}
