/*
 * Fills NickNameActivity's inputText from the launching intent's "setText" extra when ARouter
 * injects the activity.
 */
package com.milador.smart.tablet.view.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NickNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target, and a missing extra leaves
    // inputText null.
    NickNameActivity substitute = (NickNameActivity)target;
    substitute.inputText = substitute.getIntent().getStringExtra("setText");
  }
}
