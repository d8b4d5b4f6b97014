/*
 * Shows text vertically by putting each character on its own line before handing it to TextView.
 */
package com.milador.smart.tablet.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class VerticalTextView extends TextView {
    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Put each character on its own line
        if (!"".equals(text) && text != null && text.length() != 0) {
            int len = text.length();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < len; i++) {
                int end = i + 1;
                // For "AB" the buffer becomes "A\nB\n", which includes a trailing line break.
                buffer.append(text.toString().subSequence(i, end) + "\n");
            }
            super.setText(buffer, type);
        }

    }
}
