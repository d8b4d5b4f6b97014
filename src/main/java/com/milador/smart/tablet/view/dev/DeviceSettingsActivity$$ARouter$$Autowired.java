/*
 * Fills DeviceSettingsActivity.settingData by casting the serializable intent extra
 * "device_setting_data" to DeviceItemViewData. It also fetches a SerializationService through
 * ARouter, which this field does not use. The target must be a DeviceSettingsActivity, or the cast
 * throws.
 */
package com.milador.smart.tablet.view.dev;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class DeviceSettingsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceSettingsActivity substitute = (DeviceSettingsActivity)target;
    substitute.settingData = (DeviceItemViewData) substitute.getIntent().getSerializableExtra("device_setting_data");
  }
}
