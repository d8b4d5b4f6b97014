/*
 * Fills SystemWarningActivity's warningType and warningTitle fields from the string extras of the
 * intent that started it.
 */
package com.milador.smart.tablet.view.warning;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemWarningActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemWarningActivity substitute = (SystemWarningActivity)target;
    // Each field is read from the extra with the same key as its @Autowired name.
    substitute.warningType = substitute.getIntent().getStringExtra("warningType");
    substitute.warningTitle = substitute.getIntent().getStringExtra("warningTitle");
  }
}
