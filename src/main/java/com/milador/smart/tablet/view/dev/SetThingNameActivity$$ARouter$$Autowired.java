/*
 * Fills SetThingNameActivity.thingName and thingId from the launching intent's "thing_name" and
 * "thing_id" extras when ARouter injects the activity.
 */
package com.milador.smart.tablet.view.dev;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetThingNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetThingNameActivity substitute = (SetThingNameActivity)target;
    substitute.thingName = substitute.getIntent().getStringExtra("thing_name");
    // The field's current value is the fallback, so a missing "thing_id" leaves thingId at 0 on a
    // fresh activity.
    substitute.thingId = substitute.getIntent().getIntExtra("thing_id", substitute.thingId);
  }
}
