/*
 * Builds list-choice dialogs. Each public entry wraps its texts in a ListSelectorAdapter and hands
 * that adapter to the private show, which puts a ListView inside an AlertDialog and closes it on
 * the first row tap.
 */
package com.milador.smart.tablet.widget.dialogutil;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;

import com.milador.smart.tablet.adapter.ListSelectorAdapter;
import com.milador.smart.tablet.bean.RuleItemState;
import com.milador.smart.tablet.broadcast.OnListViewDialogListener;
import com.milador.smart.tablet.broadcast.OnRuleListDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The other version's list dialogs: a title over a list of texts; a tap on a row closes the dialog
 * and tells the listener which row (and, for rule states, which state) was chosen.
 */
public class DialogUtil {

    public static void showListSelectorSelection(Context context, String title, String[] items, final OnListViewDialogListener listener) {
        show(context, title, new ListSelectorAdapter(context, items), listener);
    }

    public static void showListSelectorSelection(Context context, String title, List<String> items, final OnListViewDialogListener listener) {
        show(context, title, new ListSelectorAdapter(context, items), listener);
    }

    /**
     * The adapter shows only the state names, in the list's order, so a tapped position indexes
     * the states list directly and the listener gets both the position and that state.
     */
    public static void showRuleSelection(Context context, String title, final List<RuleItemState> states, final OnRuleListDialogListener listener) {
        List<String> names = new ArrayList<>();
        for (RuleItemState state : states) names.add(state.getStateName());
        show(context, title, new ListSelectorAdapter(context, names), position -> listener.onItemClick(position, states.get(position)));
    }

    private static void show(Context context, String title, ListSelectorAdapter adapter, final OnListViewDialogListener listener) {
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        // The dialog is created before the row listener is set so the listener can close it; it
        // has no buttons, so a row tap is the only way to choose.
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(listView).create();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog closes first, then the listener hears the position, which matches the
            // index into the items given.
            dialog.dismiss();
            listener.onItemClick(position);
        });
        dialog.show();
    }
}
