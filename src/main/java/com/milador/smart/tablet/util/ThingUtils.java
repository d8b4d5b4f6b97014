/*
 * Maps a device type string to the screen class to launch for it and to an icon pair whose variant
 * depends on whether the state is ONLINE. It also turns hex-digit strings into bytes for a
 * six-byte smart-lock value. Both type lookups test substrings with String.contains in a fixed
 * order, and the first matching branch wins, so a type containing several keys takes the earliest
 * one. StringNum feeds toByteArray, and smartlock chains the two before XORing six bytes. All
 * members are static, and STR_ONLINE is the only shared value.
 */
package com.milador.smart.tablet.util;

import android.widget.ImageView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.activty.DoThingActivity;
import com.milador.smart.tablet.activty.ThermostatActivity;
import com.milador.smart.tablet.activty.ThingActivity;
import com.milador.smart.tablet.activty.ThingShowActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 类名称：ThingUtils
 * 类描述：关于Things的工具类
 */
public class ThingUtils {

    // 设备状态：在线
    public static final String STR_ONLINE = "ONLINE";

    /**
     * 根据设备类型 返回设备对应的点击后的事件
     *
     * @param thingType 设备类型
     * @return Class<?> 返回所跳转到的Class类型
     */
    public static Class<?> startActivtyTo(String thingType) {

        // 场景
        if (thingType.contains("scene_panel")) {
            // Because matching uses contains, a type such as "hall_scene_panel_2" also returns
            // here. A null thingType throws NullPointerException on this first test.
            return ThingShowActivity.class;

            // PM2.5
        } else if (thingType.contains("pm_sensor")) {
            return ThingShowActivity.class;

            // 智能插座
        } else if (thingType.contains("smart_plug")) {
            return ThingShowActivity.class;

            // 烟雾
        } else if (thingType.contains("fire_sensor")) {
            return ThingShowActivity.class;

            // 智能开关
        } else if (thingType.contains("switch_panel")) {
            // A type containing "single_switch_panel" also contains "switch_panel", so it returns
            // here, with the same class as the next branch.
            return ThingShowActivity.class;

            // 单火线开关
        } else if (thingType.contains("single_switch_panel")) {
            return ThingShowActivity.class;

            // 开关
        } else if (thingType.contains("switch") && !thingType.contains("dimmer_switch")) {
            // This is the catch-all for any other type containing "switch". dimmer_switch is
            // excluded so that it falls through to the ThingActivity branch further down. Example:
            // "wall_switch" returns ThingShowActivity here, while "dimmer_switch" reaches the
            // dimmer branch.
            return ThingShowActivity.class;

            // 一氧化碳
        } else if (thingType.contains("carbon_monoxide")) {
            return ThingShowActivity.class;

            // 玻璃破碎
        } else if (thingType.contains("glass_break_detector")) {
            return ThingShowActivity.class;

            // 光照度
        } else if (thingType.contains("illumination")) {
            return ThingShowActivity.class;

            // 天然气
        } else if (thingType.contains("gas_sensor")) {
            return ThingShowActivity.class;

            // 智能锁
        } else if (thingType.contains("smart_lock")) {
            return ThingShowActivity.class;

            // 水流量
        } else if (thingType.contains("water_flow_sensor")) {
            // "water_sensor" is not a substring of "water_flow_sensor", so these two branches
            // cannot catch each other's types.
            return ThingShowActivity.class;

            // 门磁
        } else if (thingType.contains("door_sensor")) {
            return ThingShowActivity.class;

            // 警号
        } else if (thingType.contains("warning_device")) {
            return ThingShowActivity.class;

            // 人体红外
        } else if (thingType.contains("motion_sensor")) {
            return ThingShowActivity.class;

            // 水浸
        } else if (thingType.contains("water_sensor")) {
            return ThingShowActivity.class;

            // 天气
        } else if (thingType.contains("weather")) {
            return ThingShowActivity.class;

            // 机械阀门
        } else if (thingType.contains("mechanical_valve")) {
            return ThingShowActivity.class;

            // 温湿度
        } else if (thingType.contains("th_sensor")) {
            return ThingShowActivity.class;

            // 紧急按钮
        } else if (thingType.contains("personal_emerg_button")) {
            return ThingShowActivity.class;

            // 可调灯
        } else if (thingType.contains("dimmer_light")) {
            // From here the adjustable light and remote-forwarding types return ThingActivity
            // rather than the read-only display class above.
            return ThingActivity.class;

            // 可调开关
        } else if (thingType.contains("dimmer_switch")) {
            // Reachable for dimmer_switch only because the generic "switch" test above excludes
            // it.
            return ThingActivity.class;

            // 彩灯
        } else if (thingType.contains("color_light")) {
            return ThingActivity.class;

            // 遥控器
        } else if (thingType.contains("infrared_forward")) {
            return ThingActivity.class;

            // 风扇
        } else if (thingType.contains("fan_panel")) {
            // fan_panel, window, curtain and remote_control return DoThingActivity, and thermostat
            // returns ThermostatActivity.
            return DoThingActivity.class;

            // 温控器
        } else if (thingType.contains("thermostat")) {
            return ThermostatActivity.class;

            // 窗
        } else if (thingType.contains("window")) {
            // "window" is tested before "curtain", so a type containing both returns here; the
            // resulting class is the same either way.
            return DoThingActivity.class;

            // 窗帘
        } else if (thingType.contains("curtain")) {
            return DoThingActivity.class;

            // 红外宝
        } else if (thingType.contains("remote_control")) {
            return DoThingActivity.class;

            // 其他
        } else {
            // Any type that matches no key, including an empty string, falls back to
            // ThingActivity.
            return ThingActivity.class;
        }

    }

    /**
     * 根据设备类型 设置图标
     *
     * @param iv        ImageView
     * @param thingType 设备类型
     * @param state     返回状态
     */
    public static void setImageIcon(ImageView iv, String thingType, String state) {

        // 彩灯
        if (thingType.contains("color_light")) {
            // Only the exact, case-sensitive string ONLINE selects the _s image. Any other state,
            // such as "OFFLINE" or "online", selects _n, and a null state throws
            // NullPointerException.
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_tsd_s);
            } else {
                iv.setImageResource(R.mipmap.thing_tsd_n);
            }

            // 可调灯
        } else if (thingType.contains("dimmer_light")) {
            // color_light, dimmer_light and dimmer_switch all share the thing_tsd image pair.
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_tsd_s);
            } else {
                iv.setImageResource(R.mipmap.thing_tsd_n);
            }

            // 可调开关
        } else if (thingType.contains("dimmer_switch")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_tsd_s);
            } else {
                iv.setImageResource(R.mipmap.thing_tsd_n);
            }

            // 门磁
        } else if (thingType.contains("door_sensor")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_mc_s);
            } else {
                iv.setImageResource(R.mipmap.thing_mc_n);
            }

            // 智能插座
        } else if (thingType.contains("smart_plug")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_cz_s);
            } else {
                iv.setImageResource(R.mipmap.thing_cz_n);
            }

            // 温湿度
        } else if (thingType.contains("th_sensor")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_wsd_s);
            } else {
                iv.setImageResource(R.mipmap.thing_wsd_n);
            }

            // 智能开关
        } else if (thingType.contains("switch_panel")) {
            // A type containing "single_switch_panel" also contains "switch_panel", so it gets the
            // thing_kg pair from this branch.
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_kg_s);
            } else {
                iv.setImageResource(R.mipmap.thing_kg_n);
            }

            // 烟雾
        } else if (thingType.contains("fire_sensor")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_yw_s);
            } else {
                iv.setImageResource(R.mipmap.thing_yw_n);
            }

            // 水浸
        } else if (thingType.contains("water_sensor")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_sq_s);
            } else {
                iv.setImageResource(R.mipmap.thing_sq_n);
            }

            // 水流量
        } else if (thingType.contains("water_flow_sensor")) {
            // This pair uses icon_flow resource names instead of the thing_*_s / thing_*_n pattern
            // used by the other branches.
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.icon_flow_blue_56);
            } else {
                iv.setImageResource(R.mipmap.icon_flow_gray_56);
            }

            // 人体红外
        } else if (thingType.contains("motion_sensor")) {
            // The motion_sensor icon set by the first matching branch is the thing_rthw pair.
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_rthw_s);
            } else {
                iv.setImageResource(R.mipmap.thing_rthw_n);
            }

            // 窗帘
        } else if (thingType.contains("curtain")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_cl_s);
            } else {
                iv.setImageResource(R.mipmap.thing_cl_n);
            }

            // 天然气
        } else if (thingType.contains("gas_sensor")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_rq_s);
            } else {
                iv.setImageResource(R.mipmap.thing_rq_n);
            }

            // 警号
        } else if (thingType.contains("warning_device")) {
            // warning_device shares the thing_gzcgq pair with illumination further down.
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_gzcgq_s);
            } else {
                iv.setImageResource(R.mipmap.thing_gzcgq_n);
            }

            // 温控器
        } else if (thingType.contains("thermostat")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_wk_s);
            } else {
                iv.setImageResource(R.mipmap.thing_wk_n);
            }

            // 一氧化碳
        } else if (thingType.contains("carbon_monoxide")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_yyht_s);
            } else {
                iv.setImageResource(R.mipmap.thing_yyht_n);
            }

            // 红外宝
        } else if (thingType.contains("remote_control")) {
            // remote_control uses the thing_hwb pair, which infrared_forward also uses further
            // down.
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_hwb_s);
            } else {
                iv.setImageResource(R.mipmap.thing_hwb_n);
            }

            // 风扇
        } else if (thingType.contains("fan_panel")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_xf_s);
            } else {
                iv.setImageResource(R.mipmap.thing_xf_n);
            }

            // 紧急按钮
        } else if (thingType.contains("personal_emerg_button")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_jjan_s);
            } else {
                iv.setImageResource(R.mipmap.thing_jjan_n);
            }

            // 天气
        } else if (thingType.contains("weather")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_fy_s);
            } else {
                iv.setImageResource(R.mipmap.thing_fy_n);
            }

            // 玻璃破碎
        } else if (thingType.contains("glass_break_detector")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_bl_s);
            } else {
                iv.setImageResource(R.mipmap.thing_bl_n);
            }

            // 光照度
        } else if (thingType.contains("illumination")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_gzcgq_s);
            } else {
                iv.setImageResource(R.mipmap.thing_gzcgq_n);
            }

            // 场景
        } else if (thingType.contains("scene_panel")) {
            // The scene_panel icon set by the first matching branch is the thing_cjmb pair.
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_cjmb_s);
            } else {
                iv.setImageResource(R.mipmap.thing_cjmb_n);
            }

            // 窗
        } else if (thingType.contains("window")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_tc_s);
            } else {
                iv.setImageResource(R.mipmap.thing_tc_n);
            }

            // 机械阀门
        } else if (thingType.contains("mechanical_valve")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_fm_s);
            } else {
                iv.setImageResource(R.mipmap.thing_fm_n);
            }

            // 智能锁
        } else if (thingType.contains("smart_lock")) {
            // The smart_lock icon is the thing_zws pair, which is also used by the later branch
            // that tests "thing_zws".
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_zws_s);
            } else {
                iv.setImageResource(R.mipmap.thing_zws_n);
            }

            // 彩灯
        } else if (thingType.contains("color_light")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_tsd_s);
            } else {
                iv.setImageResource(R.mipmap.thing_tsd_n);
            }

            // 可调灯
        } else if (thingType.contains("dimmer_light")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_tsd_s);
            } else {
                iv.setImageResource(R.mipmap.thing_tsd_n);
            }

            // 可调开关
        } else if (thingType.contains("dimmer_switch")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_tsd_s);
            } else {
                iv.setImageResource(R.mipmap.thing_tsd_n);
            }

            // 门磁
        } else if (thingType.contains("door_sensor")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_mc_s);
            } else {
                iv.setImageResource(R.mipmap.thing_mc_n);
            }

            // 智能插座
        } else if (thingType.contains("smart_plug")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_cz_s);
            } else {
                iv.setImageResource(R.mipmap.thing_cz_n);
            }

            // 温湿度
        } else if (thingType.contains("th_sensor")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_wsd_s);
            } else {
                iv.setImageResource(R.mipmap.thing_wsd_n);
            }

            // 智能开关
        } else if (thingType.contains("switch_panel")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_kg_s);
            } else {
                iv.setImageResource(R.mipmap.thing_kg_n);
            }

            // 单火线开关
        } else if (thingType.contains("single_switch_panel")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_kg_s);
            } else {
                iv.setImageResource(R.mipmap.thing_kg_n);
            }

            // 场景
        } else if (thingType.contains("scene_panel")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_kg_s);
            } else {
                iv.setImageResource(R.mipmap.thing_kg_n);
            }

            // 烟雾
        } else if (thingType.contains("fire_sensor")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_yw_s);
            } else {
                iv.setImageResource(R.mipmap.thing_yw_n);
            }

            // 水浸
        } else if (thingType.contains("water_sensor")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_sq_s);
            } else {
                iv.setImageResource(R.mipmap.thing_sq_n);
            }

            // 人体红外
        } else if (thingType.contains("motion_sensor")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_hwzcq_s);
            } else {
                iv.setImageResource(R.mipmap.thing_hwzcq_n);
            }

            // 窗帘
        } else if (thingType.contains("curtain")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_cl_s);
            } else {
                iv.setImageResource(R.mipmap.thing_cl_n);
            }

            // 天然气
        } else if (thingType.contains("gas_sensor")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_rq_s);
            } else {
                iv.setImageResource(R.mipmap.thing_rq_n);
            }

            // 警号
        } else if (thingType.contains("warning_device")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_gzcgq_s);
            } else {
                iv.setImageResource(R.mipmap.thing_gzcgq_n);
            }

            // 温控器
        } else if (thingType.contains("thermostat")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_wk_s);
            } else {
                iv.setImageResource(R.mipmap.thing_wk_n);
            }

            // 红外宝
        } else if (thingType.contains("remote_control")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_hwb_s);
            } else {
                iv.setImageResource(R.mipmap.thing_hwb_n);
            }

            // 风扇
        } else if (thingType.contains("fan_panel")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_xf_s);
            } else {
                iv.setImageResource(R.mipmap.thing_xf_n);
            }

            // 紧急按钮
        } else if (thingType.contains("personal_emerg_button")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_jjan_s);
            } else {
                iv.setImageResource(R.mipmap.thing_jjan_n);
            }

            // 天气
        } else if (thingType.contains("weather")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_fy_s);
            } else {
                iv.setImageResource(R.mipmap.thing_fy_n);
            }

            // 玻璃破碎
        } else if (thingType.contains("glass_break_detector")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_bl_s);
            } else {
                iv.setImageResource(R.mipmap.thing_bl_n);
            }

            // 光照度
        } else if (thingType.contains("illumination")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_gzcgq_s);
            } else {
                iv.setImageResource(R.mipmap.thing_gzcgq_n);
            }

            // 场景
        } else if (thingType.contains("scene_panel")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_cjmb_s);
            } else {
                iv.setImageResource(R.mipmap.thing_cjmb_n);
            }

            // 机械阀门
        } else if (thingType.contains("mechanical_valve")) {
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_fm_s);
            } else {
                iv.setImageResource(R.mipmap.thing_fm_n);
            }

            // 智能锁
        } else if (thingType.contains("thing_zws")) {
            // This branch matches types containing the text "thing_zws" and sets the same pair as
            // the smart_lock branch.
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_zws_s);
            } else {
                iv.setImageResource(R.mipmap.thing_zws_n);
            }

            // 遥控器
        } else if (thingType.contains("infrared_forward")) {
            // infrared_forward reuses the remote_control images.
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_hwb_s);
            } else {
                iv.setImageResource(R.mipmap.thing_hwb_n);
            }

            // PM2.5
        } else if (thingType.contains("pm_sensor")) {
            // pm_sensor is the last test. A type that matches no key leaves the ImageView's
            // current image unchanged.
            if (state.equals(STR_ONLINE)) {
                iv.setImageResource(R.mipmap.thing_pm25_s);
            } else {
                iv.setImageResource(R.mipmap.thing_pm25_n);
            }
        }
    }

    /**
     * 将Arraylist数据类型转化为数组byte
     *
     * @param list Byte元素的列表
     * @return byte[]
     */
    public static byte[] toByteArray(ArrayList<Object> list) {
        // byte转换数组
        byte[] buf = new byte[list.size()];
        // Each element is unboxed through a Byte cast, so the list must hold only Byte values. An
        // Integer element throws ClassCastException and a null element throws
        // NullPointerException, while an empty list gives an empty array.
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (Byte) list.get(i);
        }
        return buf;
    }

    /**
     * 将字符串转换成数组保存，每个十六进制字符转为一个byte
     *
     * @param stringNum 数据
     * @param isSwitch  是否倒序
     * @return ArrayList<Object>
     */
    public static ArrayList<Object> StringNum(String stringNum, boolean isSwitch) {
        // Elements are boxed Byte values in an Object list so that the result can be passed
        // straight to toByteArray.
        ArrayList<Object> AList = new ArrayList<>();
        int i = 0;
        while (i < stringNum.length()) {
            // substring(i, ++i) takes exactly one character and advances i, so each hex digit
            // becomes its own byte in the range 0 to 15. Example: "1a2" gives [1, 10, 2]. A
            // non-hex character makes Integer.valueOf throw NumberFormatException, and an empty
            // string gives an empty list.
            AList.add((byte) (0xFF & Integer.valueOf(stringNum.substring(i, ++i), 16)));
        }
        // 进行倒序
        if (isSwitch) {
            // Reversal happens after parsing, so "1a2" with isSwitch true gives [2, 10, 1].
            Collections.reverse(AList);
        }
        return AList;
    }

    /**
     * 返回智能锁 密码
     *
     * @param notes 十六进制字符串
     * @return 与密钥逐字节异或后的字符串
     */
    public static String smartlock(String notes) {
        // 异或密钥
        byte[] deta1 = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        // 字符串转化为byte[]
        byte[] deta2 = toByteArray(StringNum(notes, false));

        // Exactly six bytes are produced. notes needs at least six hex digits or deta2[i] throws
        // ArrayIndexOutOfBoundsException, and digits past the sixth are ignored.
        byte[] deta3 = new byte[6];

        for (int i = 0; i < deta3.length; i++) {
            // Each parsed byte is XORed with the byte at the same position in deta1.
            deta3[i] = (byte) (deta1[i] ^ deta2[i]);
        }
        // The six resulting bytes are decoded into the returned String with the platform default
        // charset.
        return new String(deta3);
    }
}
