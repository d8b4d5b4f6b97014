/*
 * Fills a SetNeighborNameActivity's name and id fields from its intent extras before the activity
 * uses them.
 */
package com.milador.smart.tablet.view.neighbour;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetNeighborNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetNeighborNameActivity substitute = (SetNeighborNameActivity)target;
    substitute.neighborName = substitute.getIntent().getStringExtra(SetNeighborNameActivity.NEIGHBOR_NAME);
    // Passing the field's current value as the default leaves neighborId unchanged, normally 0,
    // when the id extra is absent; a missing name extra instead sets neighborName to null.
    substitute.neighborId = substitute.getIntent().getIntExtra(SetNeighborNameActivity.NEIGHBOR_ID, substitute.neighborId);
  }
}
