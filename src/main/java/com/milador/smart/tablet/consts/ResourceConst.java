/*
 * Holds one constant, the JSON configuration file name for the custom map style.
 */
package com.milador.smart.tablet.consts;

public interface ResourceConst {

    //自定义百度地图主题样式的配置文件名称
    String CUSTOM_BAIDU_MAP_FILE_NAME_CONFIG = "custom_map_config.json";

}
