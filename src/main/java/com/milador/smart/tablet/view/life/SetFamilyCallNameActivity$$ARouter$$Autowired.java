/*
 * Copies the launching intent's extras into a SetFamilyCallNameActivity when ARouter injects it,
 * reading the keys that the activity's @Autowired fields name.
 */
package com.milador.smart.tablet.view.life;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetFamilyCallNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetFamilyCallNameActivity substitute = (SetFamilyCallNameActivity)target;
    substitute.familyCallName = substitute.getIntent().getStringExtra("family_call_name");
    // A missing id or SOS extra keeps the field's current value (0 or false on a fresh instance),
    // while a missing name extra becomes null.
    substitute.familyCallId = substitute.getIntent().getIntExtra("family_call_id", substitute.familyCallId);
    substitute.isSosCall = substitute.getIntent().getBooleanExtra("is_sos_call", substitute.isSosCall);
  }
}
