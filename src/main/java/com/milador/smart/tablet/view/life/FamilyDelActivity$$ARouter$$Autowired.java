/*
 * Copies the "bracelet_id" integer extra from the launching intent into the activity's braceletId
 * field. If the extra is absent, the field keeps the value it already held.
 */
package com.milador.smart.tablet.view.life;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyDelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyDelActivity substitute = (FamilyDelActivity)target;
    substitute.braceletId = substitute.getIntent().getIntExtra("bracelet_id", substitute.braceletId);
  }
}
