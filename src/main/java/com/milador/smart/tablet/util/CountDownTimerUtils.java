package com.milador.smart.tablet.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.milador.smart.tablet.R;

/**
 * Drives a TextView used as a resend button. While ticking it is unclickable and shows the
 * countdown; on finish it is clickable again and the listener is told.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private DownTimerLisener  timerLisener;

    public DownTimerLisener getTimerLisener() {
        return timerLisener;
    }

    //回调本地计时器没结束时 不能重新获取验证码
    public void setTimerLisener(DownTimerLisener timerLisener) {
        this.timerLisener = timerLisener;
    }

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击
        mTextView.setText(formatTime(millisUntilFinished) + "后可重新发送"); //设置倒计时时间

        mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.ic_launcher_background));
        Spannable span = new SpannableString(mTextView.getText().toString());  //获取按钮的文字
        // The red span covers the first 6 characters, which is the "MM分SS秒" prefix from
        // formatTime. This holds only while minutes stay below 100. Example: 65000 ms gives
        // "01分05秒后可重新发送" with "01分05秒" in red.
        span.setSpan(new ForegroundColorSpan(Color.RED), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextView.setText(span);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.color_wellcome_text1));
        // No null check here, so setTimerLisener must be called before the timer can finish.
        timerLisener.finished(); //回调方法
    }


    /**
     * 倒计时结束 接口回调 本地计时器没结束时 不能重新获取验证码
     */
    public interface DownTimerLisener {
        void finished();
    }


    /**
     * 时间转字符
     *
     * @param millisecond 剩余毫秒数
     * @return 形如 "01分05秒" 的字符串
     */

    private String formatTime(long millisecond) {
        // Leftover milliseconds are truncated. For example, 999 ms shows "00分00秒" and 65000 ms
        // shows "01分05秒".
        long second = millisecond / 1000;
        int minute = (int) (second / 60);
        int sec = (int) (second % 60);
        if (minute < 10) {//分钟
            if (sec < 10) {//秒
                return "0" + minute + "分" + "0" + sec + "秒";
            } else {
                return "0" + minute + "分" + sec + "秒";
            }
        } else {
            if (sec < 10) {
                return minute + "分" + "0" + sec + "秒";
            } else {
                return minute + "分" + sec + "秒";
            }

        }
    }

}
