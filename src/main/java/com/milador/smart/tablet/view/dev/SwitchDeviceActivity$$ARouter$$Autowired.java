/*
 * Fills SwitchDeviceActivity.deviceSwitchData from the intent extra named
 * "device_switch_data_param". It must run before the activity reads that field in
 * createSwitchDeviceViewModel or initData.
 */
package com.milador.smart.tablet.view.dev;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class SwitchDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SwitchDeviceActivity substitute = (SwitchDeviceActivity)target;
    // getSerializableExtra returns null when the extra is absent, so the field can end up null.
    // The cast does not fail on null.
    substitute.deviceSwitchData = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("device_switch_data_param");
  }
}
