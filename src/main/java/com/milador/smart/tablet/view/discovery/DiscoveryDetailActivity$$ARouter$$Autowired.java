/*
 * Fills DiscoveryDetailActivity's discoveryItemData from the launching intent. It reads the
 * serializable extra under "discovery_item_date", the same string as DISCOVERY_ITEM_PARAM.
 */
package com.milador.smart.tablet.view.discovery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData;

public class DiscoveryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiscoveryDetailActivity substitute = (DiscoveryDetailActivity)target;
    // If the extra is absent, the field stays null. An extra of another type throws
    // ClassCastException.
    substitute.discoveryItemData = (DiscoveryItemViewData)substitute.getIntent().getSerializableExtra("discovery_item_date");
  }
}
