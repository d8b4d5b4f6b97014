/*
 * Copies the "emergency_phone" string extra from the launching intent of the target
 * SetEmergencyPhoneActivity into its emergencyPhone field.
 */
package com.milador.smart.tablet.view.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetEmergencyPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetEmergencyPhoneActivity substitute = (SetEmergencyPhoneActivity)target;
    // getStringExtra yields null when the extra is absent, and that null is stored as is.
    substitute.emergencyPhone = substitute.getIntent().getStringExtra("emergency_phone");
  }
}
