/*
 * Fills the injected fields of FamilyCallDetailActivity from its launching intent.
 * callDetailEntity comes from the "family_call_detail_data" serializable extra and is null when
 * that extra is absent. isSOSCall comes from the "is_sos_call" boolean extra and keeps its current
 * value when absent. Both keys match the activity's constants.
 */
package com.milador.smart.tablet.view.life;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.entities.life.FamilyCallDetailEntity;

public class FamilyCallDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyCallDetailActivity substitute = (FamilyCallDetailActivity)target;
    substitute.callDetailEntity = (FamilyCallDetailEntity) substitute.getIntent().getSerializableExtra("family_call_detail_data");
    substitute.isSOSCall = substitute.getIntent().getBooleanExtra("is_sos_call", substitute.isSOSCall);
  }
}
