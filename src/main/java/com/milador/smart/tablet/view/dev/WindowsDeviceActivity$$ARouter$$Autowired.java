/*
 * Fills WindowsDeviceActivity's deviceItemData from the launching intent. It reads the
 * serializable extra under "device_window_data_param", the same string as
 * DEVICE_WINDOW_DATA_PARAM, and casts it to DeviceItemViewData.
 */
package com.milador.smart.tablet.view.dev;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class WindowsDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WindowsDeviceActivity substitute = (WindowsDeviceActivity)target;
    // If the extra is absent, getSerializableExtra returns null and the field is left null. An
    // extra of another type throws ClassCastException.
    substitute.deviceItemData = (DeviceItemViewData)substitute.getIntent().getSerializableExtra("device_window_data_param");
  }
}
