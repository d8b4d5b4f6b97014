package com.milador.smart.tablet.widget;

/**
 * The other version's dialog settings, set once by the application: the dialogs' style and the
 * theme of their tip texts (0 = the default).
 */
public class DialogSettings {

    public static int type = 0;

    public static int tip_theme = 0;
}
