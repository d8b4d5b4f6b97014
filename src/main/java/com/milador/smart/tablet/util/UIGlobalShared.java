/*
 * String constants naming shared-preference keys, intent extras and intent action strings; the
 * class holds no state or logic.
 */
package com.milador.smart.tablet.util;

public class UIGlobalShared {

    // intent跳转相关
    public static final String STR_DATA_FANMI_WIFI = "fanmiWifi";

    // sp 开始
    public static final String STR_DATA_MILADOR = "miladorData";
    public static final String STR_DATA_KNOW_DRIVE_DATA = "knowData";


    public static final String STR_DATA_SAVE_PASSWORD 	= "data_save_password";
    public static final String STR_DATA_AUTOM_LOGIN 	= "data_autom_login";
    /**
     * The preference keys here carry a "data_" prefix, unlike the same-named constants in
     * UIGlobalDef, so the two classes' keys are not interchangeable.
     */
    public static final String STR_DATA_USERNAME 		= "data_username";
    public static final String STR_DATA_PASSWORD 		= "data_password";
    public static final String STR_DATA_TOKEN 			= "data_token";
    public static final String STR_DATA_IS_MANAGER 		= "data_ismanager";

    // sp 结束

    // 首页跳转数据

    public static final String STR_DATA_INTENT_THINGS = "com.milador.smart.tablet.things";
    public static final String STR_DATA_INTENT_ITEMS = "com.milador.smart.tablet.items";
    public static final String STR_DATA_INTENT_RULES = "com.milador.smart.tablet.rules";
    public static final String STR_DATA_INTENT_KNOW = "com.milador.smart.tablet.know";
    public static final String STR_DATA_INTENT_ADD_THING = "com.milador.smart.tablet.add.thing";

    /**
     * These init strings are distinct from the STR_DATA_INTENT_* values above, which have no
     * "init" segment.
     */
    public static final String STR_DATA_INIT_THINGS = "com.milador.smart.tablet.init.things";
    public static final String STR_DATA_INIT_ITEMS = "com.milador.smart.tablet.init.items";
    public static final String STR_DATA_INIT_RULES = "com.milador.smart.tablet.init.rules";
    // 首页跳转数据 end

}
