/*
 * Stand-in for UltimateBar (com.github.zackratos.ultimatebar, not served): colours the status bar
 * and, when asked, the navigation bar of an activity. Only the members the app calls.
 */
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.view.Window;

public class UltimateBar {

    private final Activity activity;
    private final boolean applyNav;
    private final int statusColor;
    private final int navColor;

    private UltimateBar(ColorBuilder b, Activity activity) {
        this.activity = activity;
        this.applyNav = b.applyNav;
        this.statusColor = b.statusColor;
        this.navColor = b.navColor;
    }

    public static ColorBuilder newColorBuilder() {
        return new ColorBuilder();
    }

    /** Sets the colours on the activity's window. */
    public void apply() {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.setStatusBarColor(statusColor);
        if (applyNav) window.setNavigationBarColor(navColor);
    }

    public static class ColorBuilder {
        private boolean applyNav;
        private int statusColor;
        private int navColor;

        public ColorBuilder applyNav(boolean applyNav) { this.applyNav = applyNav; return this; }

        public ColorBuilder statusColor(int color) { this.statusColor = color; return this; }

        public ColorBuilder navColor(int color) { this.navColor = color; return this; }

        public UltimateBar build(Activity activity) { return new UltimateBar(this, activity); }
    }
}
