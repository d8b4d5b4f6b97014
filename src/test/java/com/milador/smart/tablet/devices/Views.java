package com.milador.smart.tablet.devices;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milador.smart.tablet.AppHost;

import java.util.ArrayList;
import java.util.List;

/** Finding what a screen shows. */
final class Views {
    private Views() {}

    /** The n-th TextView under the view, depth first. */
    static String text(View root, int n) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        return all.get(n).getText().toString();
    }

    /** Clicks the row that holds the text (the view whose click handler is set, upwards). */
    static void clickText(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        for (TextView t : all) {
            if (text.contentEquals(t.getText())) {
                View v = t;
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                AppHost.waitFor(() -> true);
                return;
            }
        }
        assertNotNull("no text " + text, null);
    }

    /** A tap on a list row: its inflated root carries the click. */
    static void tap(View row) {
        ((ViewGroup) row).getChildAt(0).performClick();
        AppHost.waitFor(() -> true);
    }

    /** Whether a TextView under the view shows the text. */
    static boolean shows(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        for (TextView t : all) {
            if (text.contentEquals(t.getText())) return true;
        }
        return false;
    }

    /** The first view of the class under the view, depth first. */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
