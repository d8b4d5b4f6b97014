/*
 * Copies the "username" and "code" string extras of the launching intent into
 * ResetPasswordActivity's public fields userName and codeData. inject receives the activity as an
 * untyped target and casts it.
 */
package com.milador.smart.tablet.view.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetPasswordActivity substitute = (ResetPasswordActivity)target;
    // getStringExtra returns null when the extra is absent, so a missing extra leaves the field
    // null.
    substitute.userName = substitute.getIntent().getStringExtra("username");
    substitute.codeData = substitute.getIntent().getStringExtra("code");
  }
}
