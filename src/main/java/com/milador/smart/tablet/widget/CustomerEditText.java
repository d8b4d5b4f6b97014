/*
 * EditText that calls one no-argument callback after each text change, on top of the usual
 * TextView handling. The callback gets no text or range, so a listener that needs the new value
 * must read it from the view.
 */
package com.milador.smart.tablet.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The lint check is suppressed because this extends the platform EditText rather than its
 * AppCompat version.
 */
@SuppressLint("AppCompatCustomView")
public class CustomerEditText extends EditText {
    private OnChangeValueListener mChangeValueListener;
    public CustomerEditText(Context context) {
        super(context);
    }

    public CustomerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomerEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public OnChangeValueListener getChangeValueListener() {
        return mChangeValueListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The null check also covers TextView calling onTextChanged while its constructor runs,
        // before any listener can be set.
        if(null!=mChangeValueListener){
            mChangeValueListener.changed();
        }
    }

    public void setChangeValueListener(OnChangeValueListener changeValueListener) {
        mChangeValueListener = changeValueListener;
    }

    /**
     * Single callback, fired after the base class has handled the change.
     */
    public interface OnChangeValueListener{
        /**
         * 变化回调
         */
        void changed();
    }
}
