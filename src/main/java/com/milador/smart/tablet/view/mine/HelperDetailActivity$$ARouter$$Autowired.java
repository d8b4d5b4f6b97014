/*
 * Sets HelperDetailActivity.categoryId from the int extra category_id, keeping the field's current
 * value when the extra is absent, and looks up SerializationService through ARouter.
 */
package com.milador.smart.tablet.view.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HelperDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HelperDetailActivity substitute = (HelperDetailActivity)target;
    substitute.categoryId = substitute.getIntent().getIntExtra("category_id", substitute.categoryId);
  }
}
