/*
 * Fills a SetNeighborPhoneActivity's phone and id fields from its intent extras before the
 * activity uses them.
 */
package com.milador.smart.tablet.view.neighbour;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetNeighborPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetNeighborPhoneActivity substitute = (SetNeighborPhoneActivity)target;
    substitute.neighborPhone = substitute.getIntent().getStringExtra(SetNeighborPhoneActivity.NEIGHBOR_PHONE);
    // Passing the field's current value as the default leaves neighborId unchanged, normally 0,
    // when the id extra is absent; a missing phone extra instead sets neighborPhone to null.
    substitute.neighborId = substitute.getIntent().getIntExtra(SetNeighborPhoneActivity.NEIGHBOR_ID, substitute.neighborId);
  }
}
