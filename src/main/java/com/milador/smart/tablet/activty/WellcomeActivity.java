package com.milador.smart.tablet.activty;

import com.milador.smart.tablet.base.BaseActivty;

/**
 * The other version's welcome screen, named to the upgrade SDK (Bugly) as a screen that may show
 * the upgrade dialog. Nothing else of it is used.
 */
public class WellcomeActivity extends BaseActivty {
}
