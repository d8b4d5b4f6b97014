/*
 * Holds the message, its color, and the text and color of the positive and negative buttons that
 * dialogs receive through their constructors. Only the message is observable: setMessage notifies
 * data binding so bound views refresh, while the color and button setters change fields silently
 * and take effect only on a later rebind. ButtonArgs is a plain holder for one button's text and
 * color.
 */
package com.milador.smart.tablet.widget.dialog;

import androidx.annotation.ColorInt;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 *  Dialog参数实体类
 */
public class DialogEntity extends BaseObservable {

    /**
     *  文字
     */
    private String message;

    /**
     *  文字色值
     */
    private @ColorInt int messageColor;

    private ButtonArgs positiveArgs;

    private ButtonArgs negativeArgs;

    /**
     * Leaves the message and both button args null and the color 0, which as a ColorInt is fully
     * transparent.
     */
    public DialogEntity() {

    }

    /**
     * With this constructor both button args stay null.
     */
    public DialogEntity(String message, int messageColor) {
        this.message = message;
        this.messageColor = messageColor;
    }

    public DialogEntity(String message, int messageColor, ButtonArgs positiveArgs, ButtonArgs negativeArgs) {
        this.message = message;
        this.messageColor = messageColor;
        this.positiveArgs = positiveArgs;
        this.negativeArgs = negativeArgs;
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    public int getMessageColor() {
        return messageColor;
    }

    public ButtonArgs getNegativeArgs() {
        return negativeArgs;
    }

    public ButtonArgs getPositiveArgs() {
        return positiveArgs;
    }

    public void setMessage(String message) {
        this.message = message;
        // 20: generated binding id of the message property
        notifyPropertyChanged(20);
    }

    public void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
    }

    public void setNegativeArgs(ButtonArgs negativeArgs) {
        this.negativeArgs = negativeArgs;
    }

    public void setPositiveArgs(ButtonArgs positiveArgs) {
        this.positiveArgs = positiveArgs;
    }

    /**
     * Plain, non-observable holder, so changing text or textColor after binding does not notify
     * any view.
     */
    public static class ButtonArgs {
        private CharSequence text;
        private @ColorInt
        int textColor;

        public ButtonArgs() {

        }

        public ButtonArgs(CharSequence text, int textColor) {
            this.text = text;
            this.textColor = textColor;
        }

        public CharSequence getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }
}
