/*
 * Fills BirthdaySetActivity.elderId from the launching intent's "elderId" int extra, using the
 * field's current value as the default when the extra is absent, and looks up ARouter's
 * SerializationService.
 */
package com.milador.smart.tablet.view.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BirthdaySetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BirthdaySetActivity substitute = (BirthdaySetActivity)target;
    substitute.elderId = substitute.getIntent().getIntExtra("elderId", substitute.elderId);
  }
}
