/*
 * Copies the routed intent extras into a NeighborDetailActivity. inject casts the target and reads
 * the serializable neighbor detail extra into its neighborDetail field, which the activity reads
 * when it builds its view model.
 */
package com.milador.smart.tablet.view.neighbour;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.entities.neighbour.NeighborDetailEntity;

public class NeighborDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NeighborDetailActivity substitute = (NeighborDetailActivity)target;
    // If the intent lacks this extra, neighborDetail stays null, so callers must always supply it.
    substitute.neighborDetail = (NeighborDetailEntity) substitute.getIntent().getSerializableExtra(NeighborDetailActivity.NEIGHBOR_DETAIL_DATA_PARAM);
  }
}
