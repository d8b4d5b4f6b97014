/*
 * Holds the string constants the app's navigation uses: page paths of the form
 * "/app/view/<area>/<Page>", route prefixes for device pages, and bare type keys for systems and
 * devices. Every member is an interface field and so is implicitly public static final. Each value
 * is a compile-time constant that the compiler copies into any class that reads it, so changing a
 * value means recompiling those classes. Several device paths are built by joining
 * THING_ROUTER_PATH, or its health or life sub-prefix, with a device key, so renaming a key also
 * changes the matching path.
 */
package com.library.def;

/**
 * Declares no methods, so it works only as a namespace: callers read the values as Router.NAME, or
 * unqualified from inside any type that implements it.
 */
public interface Router {
    /**
     * Every path constant, this one included, starts with "/app/". The segment that follows names
     * an area such as view/login, view/mine or view/life, and the last segment is the page name,
     * so a new page should follow the same layout.
     */
    String MAIN_PATH = "/app/MainActivity";

    /**
     * 业务默认路径
     */
    // 登录页面
    String LOGIN_PATH = "/app/view/login/LoginActivity";

    // 忘记密码界面
    String FORGET_PATH = "/app/view/login/ForgetActivity";

    // 验证码登录
    String LOGIN_PHONE_PATH = "/app/view/login/LoginPhoneActivity";

    //  输入验证码界面
    String LOGIN_VERIFICATION_PATH = "/app/view/login/LoginVerificationActivity";

    // 注册界面
    String REGISTER_PATH = "/app/view/login/RegisterActivity";

    // 注册密码设置界面
    String REGISTER_PASSWORD_PATH = "/app/view/login/RegisterPasswordActivity";


    // 重置密码界面
    String RESET_PASSWORD_PATH = "/app/view/login/ResetPasswordActivity";

    // --------系统二维路径----------
    String SMART_SYSTEM_PATH = "/app/view/smart/system/";
    // --------系统二维路径----------

    String THING_GROUP_TYPE = "things";

    /**
     * These four system types, like the other *_TYPE and *_PARAM keys, are bare lowercase words
     * with no slash, so none of them is a route by itself. SMART_SYSTEM_PATH already ends in a
     * slash, so appending a key needs no separator: SMART_SYSTEM_PATH + "life_track" gives
     * "/app/view/smart/system/life_track". The text must be kept exactly as written, because a
     * changed spelling would make it a different key.
     */
    String SYSTEM_TYPE_HEALTH_MANGE = "health_mange";
    String SYSTEM_TYPE_LIFE_TRACK = "life_track";
    String SYSTEM_TYPE_BATHROOM_PROTECTION = "bathroom_protection";
    String SYSTEM_TYPE_KITCHEN_PROTECTION = "kitchen_protection";

    /* ----------------------- 我的相关路径 -----------------------  */
    // 我的消息
    String MSG_PATH = "/app/view/mine/MsgActivity";
    // 关于我们
    String TO_US_PATH = "/app/view/mine/ToUsActivity";
    // 帮助文档
    String HELPER_MAIN_PATH = "/app/view/mine/HelperActivity";
    // 帮助详情文档
    String HELPER_DETAIL_PATH = "/app/view/mine/HelperDetailActivity";
    // 陪伴系统历史
    String LIFE_HISTORY_PATH = "/app/view/life/LifeHistoryActivity";
    // 申请升级
    String UPGRADED_PATH = "/app/view/mine/UpgradedActivity";
    // 隐私协议
    String PRIVACY_AGREE_PATH = "/app/view/mine/PrivacyAgreeActivity";
    // 修改姓名
    String NICK_NAME_SET_PATH = "/app/view/mine/NickNameActivity";
    // 修改生日
    String BIRTHDAY_SET_PATH = "/app/view/mine/BirthdaySetActivity";
    // 账号信息
    String ACCOUNT_INFO_PATH = "/app/view/mine/AccountInfoActivity";
    // 修改密码
    String CHANGE_PASSWORD_PATH = "/app/view/mine/ChangePasswordActivity";

    /* ----------------------- 设备相关页面 -----------------------  */

    // --------子系统历史路径----------
    String SUB_SYSTEM_HISTORY_PATH = "/app/view/dev/SubSystemHistoryActivity";
    // --------子系统历史路径----------

    // --------设备路径----------
    String DEVICE_PATH = "/app/view/dev/DeviceActivity";
    // --------设备路径----------

    // --------该变设备名称路径----------
    String SET_THING_NAME_PATH = "/app/view/dev/SetThingNameActivity";
    // --------该变设备名称路径----------

    // --------开关面板路径----------
    String SWITCH_DEVICE_PATH = "/app/view/things/switch";
    // --------开关面板路径----------


    /* 设备业务相关路径 */
    String THING_SWITCH_PANEL_PARAM = "switch_panel";

    /**
     * A device-type key that sits beside THING_SWITCH_PANEL_PARAM. It has no _PARAM suffix but is
     * the same kind of value, and its text "single_switch_panel" is distinct from "switch_panel",
     * so the two never compare equal.
     */
    String THING_SINGLE_SWITCH_PANEL = "single_switch_panel";

    /**
     * The text equals the last segment of SWITCH_DEVICE_PATH, so THING_ROUTER_PATH +
     * THING_SWITCH_DEVICE_PARAM gives exactly "/app/view/things/switch". If one of them is
     * changed, the other must change with it to keep the two in step.
     */
    String THING_SWITCH_DEVICE_PARAM = "switch";

    // 路由路径
    String THING_ROUTER_PATH = "/app/view/things/";
    /**
     * THING_ROUTER_PATH ends in "/", so this evaluates to "/app/view/things/health/". Its own
     * trailing slash lets a device key be appended directly, for example STEP_HEALTH_BRACELET_PATH
     * becomes "/app/view/things/health/bracelet".
     */
    String THING_HEALTH_ROUTER_PATH = THING_ROUTER_PATH + "health/";
    /**
     * Evaluates to "/app/view/things/life/", so the same "bracelet" key yields a separate route,
     * "/app/view/things/life/bracelet", for STEP_LIFE_BRACELET_PATH. The STEP_* paths below refer
     * to *_PARAM constants that are declared later, which is why they use the qualified form
     * Router.X. A forward reference by simple name in a field initializer is a compile error.
     * Because every operand is a constant expression, the joined values are fixed at compile time
     * and never see an uninitialised null.
     */
    String THING_LIFE_ROUTER_PATH = THING_ROUTER_PATH + "life/";

    // 水流传感器
    String THING_WATER_FLOW_SENSOR = "water_flow_sensor";
    // 窗帘
    String THING_CURTAIN_PARAM = "curtain";
    // 压力传感器
    String THING_PRESSURE_SENSOR_PARAM = "pressure_sensor";
    // 红外转发
    String THING_INFRARED_FORWARD_PARAM = "infrared_forward";
    // 温控器
    String THING_ITHERMOSTAT_PARAM = "thermostat";
    // 窗户
    String THING_WINDOW_PARAM = "window";
    // 门磁
    String THING_DOOR_SENSOR_PARAM = "door_sensor";
    //  智能插座
    String THING_SMART_PLUG_PARAM = "smart_plug";

    // 急救按钮
    String THING_PERSONAL_EMERGENCY_BUTTON = "personal_emergency_button";

    // 消息提醒弹窗路径
    String STEP_MSG_PATH = THING_ROUTER_PATH + Router.THING_MSG_PARAM;

    // 血压仪路径
    String STEP_PB_PATH = THING_ROUTER_PATH + Router.THING_BLOOD_PRESSURE_METER_PARAM;

    // 智能床垫
    String STEP_MATTRESS_PATH = THING_ROUTER_PATH + Router.THING_SLEEP_MATTRESS_PARAM;

    // 血氧仪路径
    String STEP_BLOODOXYGEN_PATH = THING_ROUTER_PATH + Router.THING_BLOOD_OXYGEN_PARAM;
    // 血糖仪路径
    String STEP_BS_PATH = THING_ROUTER_PATH + Router.THING_BS_PARAM;
    // 心电图路径
    String STEP_ECG_PATH = THING_ROUTER_PATH + Router.THING_ECG_PARAM;
    // 健康手环路径
    String STEP_HEALTH_BRACELET_PATH = THING_HEALTH_ROUTER_PATH + Router.THING_BRACELET_PARAM;
    // 陪伴手环
    String STEP_LIFE_BRACELET_PATH = THING_LIFE_ROUTER_PATH + Router.THING_BRACELET_PARAM;
    // 用药盒
    String STEP_KIT_PATH = THING_ROUTER_PATH + Router.THING_MEDICINE_BOX_PARAM;
    // 智能用药盒
    String STEP_MEDICINE_BOX_PATH = THING_ROUTER_PATH + "medicine_box";
    //  机械阀门
    String THING_MECHANICAL_VALVE_PARAM = "mechanical_valve";
    //  睡眠监测
    String THING_SLEEP_MATTRESS_PARAM = "sleep-mattress";
    // 血压仪
    String THING_BLOOD_PRESSURE_METER_PARAM = "blood_pressure_meter";
    // 血氧
    String THING_BLOOD_OXYGEN_PARAM = "oximeter";
    //  智能手环/防走失手环，房间传感器
    String THING_BRACELET_PARAM = "bracelet";
    // 血糖
    String THING_BS_PARAM = "glucose_meter";
    // 心电图
    String THING_ECG_PARAM = "electrocardiograph_monitor";
    // 用药盒
    String THING_MEDICINE_BOX_PARAM = "medicine_box";
    // 消息
    String THING_MSG_PARAM = "msg";
    /* 设备业务相关路径 */
    /* ----------------------- 设备相关页面 -----------------------  */

    // --------------陪伴系统相关页面-----------
    // 家人呼叫详情页面
    String FAMILY_CALL_DETAIL_PATH = "/app/view/life/FamilyCallDetailActivity";
    // 系统警告界面
    String SYSTEM_WARNING_PATH = "/app/view/warning/SystemWarningActivity";
    // 安全区域界设置界面
    String SAFE_AREA_PATH = "/app/view/life/SafeAreaActivity";
    // 配对wifi 设备
    String CONNECT_WIFI_PATH = "/app/view/wifi/ConnectWiFiActivity";
    // 配对热点模块
    String CONNECT_HOT_PATH = "/app/view/wifi/ConnectHotActivity";
    // 配对失败模块
    String CONNECT_FAIL_PATH = "/app/view/wifi/ConnectFailActivity";
    // 配对结果界面
    String CONNECT_RESULT_PATH = "/app/view/wifi/ConnectResultActivity";
    // 手动数据加入
    String CONNECT_MANUAL_INPUT_PATH = "/app/view/wifi/ConnectManualInputActivity";

    // ---mine----
    // 投诉一下
    String COMPLAINTS_PATH = "/app/view/mine/ComplaintsActivity";
    // 家人呼叫界面
    String FAMILY_CALL_PATH = "/app/view/life/FamilyCallActivity";
    // 家人呼叫删除页面
    String FAMILY_DET_PATH = "/app/view/life/FamilyDelActivity";
    // 陪伴手环页面
    String HELPER_BRACELET_PATH = "/app/view/life/BraceletHelperActivity";
    // 发现详情页面
    String DISCOVERY_DETAIL_PATH = "/app/view/find/DiscoveryDetailActivity";
    // 手环设置界面
    String SET_BRACELET_PATH = "/app/view/life/SetBraceletActivity";
    // 轨迹历史
    String TRACK_HISTORY_PATH = "/app/view/life/TrackHistoryActivity";
    // 消息提醒
    String LIFE_MSG_PATH = "/app/view/life/LifeMsgActivity";
    // 呼叫电话
    String SOS_CALL_PATH = "/app/view/life/SOSCallActivity";
    // 视频通话
    String VIDEO_CALL_PATH = "/app/view/video/ViedoCallActivity";
    // --------------陪伴系统相关页面--------------


    // --------------健康系统相关页面--------------
    // 睡眠报告
    String SLEEP_REPORT_PATH = "/app/view/health/SleepReportActivity";
    // 睡眠历史
    String SLEEP_HISTORY_PATH = "/app/view/health/SleepHistoryActivity";
    // 健康历史
    String HEALTH_HISTORY_PATH = "/app/view/health/HealthHistoryActivity";
    // --------------健康系统相关页面--------------

    //------邻居和家人的规则--------
    // 邻居详情
    String NEIGHBOR_DETAIL_PATH = "/app/view/neighbour/NeighborDetailActivity";
    // 设置邻居名称
    String SET_NEIGHBOR_NAME_PATH = "/app/view/neighbour/SetNeighborNameActivity";
    // 设置家人呼叫名称
    String SET_FAMILY_CALL_NAME_PATH = "/app/view/neighbour/SetFamilyCallNameActivity";
    // 邻居主页面
    String NEIGHBOR_MAIN_PATH = "/app/view/neighbour/NeighborActivity";
    // 邻居删除
    String NEIGHBOR_DEL_PATH = "/app/view/neighbour/NeighborDelActivity";
    // 设置邻居电话
    String SET_NEIGHBOR_PHONE_PATH = "/app/view/neighbour/SetNeighborPhoneActivity";
    // 设置家人呼叫电话
    String SET_FAMILY_CALL_PHONE_PATH = "/app/view/neighbour/SetFamilyCallPhoneActivity";

    // --窗帘
    String KITCHEN_CURTAIN_PATH = THING_ROUTER_PATH + "curtain";

    // 机械阀门
    String MECHANICAL_VALVE_PATH = THING_ROUTER_PATH + "mechanical_valve";
    // 设置紧急电话
    String SET_EMERGENCY_PHONE_PATH = "/app/view/house/SetEmergencyPhoneActivity";
    // 紧急电话页面
    String EMERGENCY_PHONE_PATH = "/app/view/wc/EmergencyPhoneActivity";
    // 设备设置界面
    String DEVICE_SETTINGS_PATH = "/app/view/dev/DeviceSettingsActivity";

}
