package com.lorsatix.pay.jiaofeitong.view;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The "获取验证码" button. A tap runs the screen's click listener and then starts the count-down:
 * the button is disabled and shows the seconds left followed by the after-text
 * ("59秒后重新获取"); at the end it shows the before-text and can be tapped again.
 * resumeTimer stops the count-down early (the request failed).
 * <p>
 * Register2Activity stores "time" under PreferenceStore.KEY_TIME when its listener rejected the
 * phone number; that tap then starts no count-down.
 */
public class TimeButton extends Button implements View.OnClickListener {

    /** End time (elapsedRealtime) of a running count-down, by button id, for onCreate. */
    private static final Map<Integer, Long> END_TIMES = new HashMap<>();

    private long length = 60 * 1000;
    private String textAfter = "";
    private String textBefore = "";
    private OnClickListener mOnClickListener;
    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
        super.setOnClickListener(this);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(this);
    }

    /**
     * Called from the screen's onCreate. When the screen is re-created (savedInstanceState not
     * null) while this button's count-down was running, the count-down goes on from where it is.
     */
    public void onCreate(Bundle savedInstanceState) {
        Long end = END_TIMES.get(getId());
        if (savedInstanceState == null || end == null) {
            return;
        }
        long left = end - SystemClock.elapsedRealtime();
        if (left > 0) {
            startTimer(left);
        } else {
            END_TIMES.remove(getId());
        }
    }

    /** Text after the seconds while counting, e.g. "秒后重新获取". */
    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    /** Text shown when not counting, e.g. "获取验证码". */
    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        if (timer == null) {
            setText(textBefore);
        }
        return this;
    }

    /** Count-down length in milliseconds. */
    public TimeButton setLenght(long length) {
        this.length = length;
        return this;
    }

    /**
     * Stops the count-down and shows text, enabled again.
     */
    public void resumeTimer(String text) {
        clearTimer();
        setText(text);
        setEnabled(true);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The screen's listener runs from onClick below, before the count-down starts.
        mOnClickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
        PreferenceStore preference = new PreferenceStore(getContext());
        if ("time".equals(preference.getString(PreferenceStore.KEY_TIME, ""))) {
            // The listener rejected this tap; the flag is used up by it.
            preference.remove(PreferenceStore.KEY_TIME);
            return;
        }
        startTimer(length);
    }

    private void startTimer(long millis) {
        clearTimer();
        END_TIMES.put(getId(), SystemClock.elapsedRealtime() + millis);
        setEnabled(false);
        setText(millis / 1000 + textAfter);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished / 1000 + textAfter);
            }

            @Override
            public void onFinish() {
                timer = null;
                END_TIMES.remove(getId());
                setText(textBefore);
                setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The end time stays in END_TIMES so that onCreate can go on with the count-down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    private void clearTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        END_TIMES.remove(getId());
    }
}
