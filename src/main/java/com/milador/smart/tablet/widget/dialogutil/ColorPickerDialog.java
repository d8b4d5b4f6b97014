package com.milador.smart.tablet.widget.dialogutil;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

import com.flask.colorpicker.ColorPickerView;

/**
 * The other version's colour dialog for rules: a colour wheel (starting at the colour given as
 * "h,s,b", or white); OK hands the chosen colour to the listener as "h,s,b" (hue 0-360, saturation
 * and brightness 0-100), the form the items' colour states take.
 */
public class ColorPickerDialog {

    public interface getColorPicker {
        void getColorPickerHsb(String hsb);
    }

    private final Context context;
    private final String hsb;
    private final getColorPicker listener;

    public ColorPickerDialog(Context context, String hsb, getColorPicker listener) {
        this.context = context;
        this.hsb = hsb;
        this.listener = listener;
    }

    public void show() {
        final ColorPickerView picker = new ColorPickerView(context);
        picker.setColor(hsb == null ? Color.WHITE : getColorStrToInt(hsb), false);
        new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton("确定", (dialog, which) -> {
                    float[] hsv = new float[3];
                    Color.colorToHSV(picker.getSelectedColor(), hsv);
                    listener.getColorPickerHsb(Math.round(hsv[0]) + "," + Math.round(hsv[1] * 100) + "," + Math.round(hsv[2] * 100));
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** The colour of an "h,s,b" text; text that is no such colour gives white. */
    public static int getColorStrToInt(String hsb) {
        try {
            String[] parts = hsb.split(",");
            return Color.HSVToColor(new float[]{Float.parseFloat(parts[0].trim()),
                    Float.parseFloat(parts[1].trim()) / 100f, Float.parseFloat(parts[2].trim()) / 100f});
        } catch (RuntimeException e) {
            return Color.WHITE;
        }
    }
}
