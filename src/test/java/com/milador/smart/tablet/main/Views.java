package com.milador.smart.tablet.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Looks through a shown view tree: its texts, and the views of a class. */
final class Views {
    private Views() {}

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : all(root, TextView.class)) {
            if (t.isShown()) out.add(t.getText().toString());
        }
        return out;
    }

    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    /** The shown view of the class whose texts include the given one. */
    static <T extends View> T withText(View root, Class<T> type, String text) {
        for (T v : all(root, type)) {
            if (v.isShown() && texts(v).contains(text)) return v;
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing " + text + " in " + texts(root));
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }
}
