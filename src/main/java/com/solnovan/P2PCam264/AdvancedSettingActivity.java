package com.solnovan.P2PCam264;

import com.solnovan.IPCAM_P.BaseActivty;

/**
 * The camera screen of a camera's advanced settings (opened from the camera's edit screen). Its
 * callers use nothing of it but the class.
 */
public class AdvancedSettingActivity extends BaseActivty {
}
