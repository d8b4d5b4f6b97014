/*
 * Bottom dialog that shows a BubbleSeekBar bounded by a caller-given range and starting value, and
 * reports the chosen integer when the user lifts their finger. The two constructors differ only in
 * how the starting progress arrives. onCreate applies the range and start value, and the dialog
 * dismisses itself right after calling RuleNumberLissener.
 */
package com.milador.smart.tablet.widget.dialogutil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.BubbleSeekBar;

/**
 * 选择百分比
 */
public class RuleNumberDialog extends Dialog {
    private BubbleSeekBar bubbleSeekBar;
    private RuleNumberLissener ruleNumberLissener;
    /**
     * Both constructors overwrite these defaults, so the declared values never reach the seek bar.
     */
    private int max = 100;
    private int min = 0;
    private float progress = 0;


    public interface RuleNumberLissener {
        public void setBubbleSeekBarData(int progress);
    }

    public RuleNumberDialog(@NonNull Context context, int max, int min, float progress, RuleNumberLissener ruleNumberLissener) {
        super(context, R.style.MyBottomDialog);
        this.max = max;
        this.min = min;
        this.progress = progress;
        this.ruleNumberLissener = ruleNumberLissener;
    }

    public RuleNumberDialog(@NonNull Context context, int max, int min, String progress, RuleNumberLissener ruleNumberLissener) {
        super(context, R.style.MyBottomDialog);
        this.max = max;
        this.min = min;
        try {
            // Any parse failure, such as "50.5", "abc" or null, falls back to 0. A value like "40"
            // becomes 40.0f.
            this.progress = Integer.parseInt(progress);
        } catch (Exception E) {
            this.progress = 0;
        }
        this.ruleNumberLissener = ruleNumberLissener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rule_number_dialog);
        bubbleSeekBar = (BubbleSeekBar) findViewById(R.id.isb_command_state);
        // The range is built before setProgress, so the start value is placed against the caller's
        // max and min.
        bubbleSeekBar.getConfigBuilder().max(max).min(min).build();
        bubbleSeekBar.setProgress(progress);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Only the release reports a value, and changes while dragging are not passed on.
                // The first release closes the dialog, so each showing yields at most one
                // callback.
                ruleNumberLissener.setBubbleSeekBarData(progress);
               RuleNumberDialog.this.dismiss();
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

    }
}
