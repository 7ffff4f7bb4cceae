package com.obdatra.benben.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdowns shown on a TextView: the 60 seconds before an SMS code may be asked for again, or
 * the time left of millisInFuture as minutes and seconds.
 */
public class TimerUtil {
    /** The length of the next halfHourTimers countdown, in milliseconds. */
    public static long millisInFuture;

    private final TextView mTextView;
    private CountDownTimer mTimer;

    public TimerUtil(TextView textView) {
        mTextView = textView;
    }

    /** Counts 60 seconds down on the code button, which is off meanwhile. */
    public void timers() {
        onDestroy();
        mTextView.setEnabled(false);
        mTimer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTextView.setEnabled(true);
                mTextView.setText("重新获取");
            }
        }.start();
    }

    /** Counts millisInFuture down as "mm:ss". */
    public void halfHourTimers() {
        onDestroy();
        mTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished + 999) / 1000;
                mTextView.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                mTextView.setText("00:00");
            }
        }.start();
    }

    /** Stops the running countdown. */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
