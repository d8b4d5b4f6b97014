/*
 * Holds string constants, each a dotted model name such as fm.household or res.partner. Most begin
 * with fm., and several share a prefix, as fm.device, fm.device.jzlmach and fm.device.mattess do.
 */
package com.milador.smart.tablet.consts;

/**
 * Fields of an interface are implicitly public static final, so callers read them as
 * Models.FM_HOUSEHOLD and the compiler inlines each value into the caller.
 */
public interface Models {
    // 住户模型名
    String FM_HOUSEHOLD = "fm.household";
    // 小区
    String FM_NEIGHBOUR ="fm.neighbour";
    // 设备
    String FM_DEVICE = "fm.device";
    // 睿智药盒
    String FM_MEDIC_BOX = "fm.device.jzlmach";
    // 预警
    String FM_WARNING = "fm.warning";
    // 发现
    String FM_DISCOVERY = "fm.find";
    // 智慧系统设备地址
    String FM_DEVICE_MATTESS = "fm.device.mattess";
    // 智慧系统设备区域分组名
    String FM_DEVICE_AREA = "fm.device_area";
    // 帮助
    String FM_HELP = "fm.help";
    // 帮助分类
    String FM_HELP_CATEGORY = "fm.help_category";
    // 关于我们
    String FM_ABOUT_US = "fm.about_us";
    // 隐私协议
    String FM_PRIVACY_PROTOCOL = "fm.privacy_protocol";
    // 医疗报告
    String FM_MEDICAL_RECORD = "fm.medical_record";
    // 好友
    String FM_ADDRESS_BOOK = "fm.address_book";
    // 业主
    String FM_RES_PARTNER = "res.partner";
    // 消息
    String FM_APP_MESSAGE = "fm.app_message";
    // 智能子系统
    String FM_AI_SUBSYSTEM = "fm.ai.subsystem";
    String FM_API_AIQIANGU = "fm.api.aiqiangua";
}
