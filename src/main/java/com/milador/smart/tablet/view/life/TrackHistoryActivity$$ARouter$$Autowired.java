/*
 * Fills the autowired field of a TrackHistoryActivity from the intent that launched it. inject
 * fetches the serialization service through ARouter, casts the target, and reads the "bracelet"
 * extra into itemViewData.
 */
package com.milador.smart.tablet.view.life;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class TrackHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrackHistoryActivity substitute = (TrackHistoryActivity)target;
    // The extra is read as a Serializable and cast to DeviceItemViewData; when the extra is
    // absent, itemViewData is left null.
    substitute.itemViewData = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("bracelet");
  }
}
