package com.solnovan.P2PCam264;

import com.solnovan.IPCAM_P.BaseActivty;

/**
 * The camera screen that shows one camera's picture full size (opened from a video tile). Its
 * callers use nothing of it but the class.
 */
public class LiveViewActivity extends BaseActivty {
}
