/*
 * Copies the "code" and "type" string extras from a ForgetActivity's launching intent into its
 * fields after fetching the serialization service through ARouter; each field is null when its
 * extra is missing.
 */
package com.milador.smart.tablet.view.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetActivity substitute = (ForgetActivity)target;
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
