/*
 * Fills HelperActivity's routed fields from its launching intent: category_id as a serialized
 * Integer ArrayList and titleMame as a string. Missing extras leave either field null.
 */
package com.milador.smart.tablet.view.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class HelperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HelperActivity substitute = (HelperActivity)target;
    substitute.categoryId = (ArrayList<java.lang.Integer>)substitute.getIntent().getSerializableExtra("category_id");
    substitute.titleMame = substitute.getIntent().getStringExtra("titleMame");
  }
}
