package com.milador.smart.tablet.activty;

import com.milador.smart.tablet.base.BaseActivty;

/**
 * The other version's screen that looks for cameras on the Wi-Fi, started after a camera was given
 * the network (QRWifiActivity) and finished with the adding of a camera (AddVideoActivity). Its
 * callers use nothing of it but the class.
 */
public class WifiSearchVideoActivity extends BaseActivty {
}
