/*
 * Holds plain string values for online status, for item states (ON, OFF, UP, DOWN, STOP) and for
 * fanmis: type identifiers of terminal devices.
 */
package com.milador.smart.tablet.consts;

public interface RestConst {
    String ONLINE = "ONLINE";
    String OFFLINE = "OFFLINE";
    String ITEM_STATE_ON = "ON";
    String ITEM_STATE_OFF = "OFF";
    String ITEM_STATE_UP = "UP";
    String ITEM_STATE_DOWN = "DOWN";
    String ITEM_STATE_STOP = "STOP";
    /*===============智慧终端相关常量================*/
    String FANMIS_SCENE_PANEL = "fanmis:scene_panel";
    String FANMIS_SWITCH = "fanmis:switch";
    String FANMIS_MECHANIC_ALVALVE = "fanmis:mechanicalvalve";
    String FANMIS_WINDOW = "fanmis:window";
    String FANMIS_WINDOW_CONTROL = "fanmis:windowControl";
    /*===============------================*/
}
