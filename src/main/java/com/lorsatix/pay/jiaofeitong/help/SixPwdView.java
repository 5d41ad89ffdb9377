package com.lorsatix.pay.jiaofeitong.help;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * Six one-digit boxes (ids e1 to e6) for the six-digit payment password. A digit typed in a box
 * moves the focus to the next one, and the delete key in an empty box goes back to the one
 * before. After every change the listener gets the digits so far: onComplete when all six are
 * there, onIncomplete otherwise.
 * <p>
 * e1 has the focus at the start and after a clear. Screens attach their listener when e1 loses
 * the focus, which happens as the first digit moves it on to e2.
 */
public class SixPwdView extends LinearLayout {

    private static final int PWD_LENGTH = 6;

    private static final int[] BOX_IDS = {R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6};

    private final EditText[] boxes = new EditText[PWD_LENGTH];
    private PwdInputListener listener;
    /** True while clearPwd empties the boxes, so the listener hears once, at the end. */
    private boolean clearing;

    /**
     * Told about the six boxes' content. Screens name the callbacks differently (onComplete /
     * onIncomplete, onInputComplete / onInputIncomplete, onPwdComplete / onPwdIncomplete,
     * onChanged). The view calls onChanged and then onComplete or onIncomplete; those two pass
     * on to the other names, so a screen overrides whichever pair it uses.
     */
    public interface PwdInputListener {

        /** Every change, with the digits so far. */
        default void onChanged(String pwd) {
        }

        /** All six digits are there. */
        default void onComplete(String pwd) {
            onInputComplete(pwd);
            onPwdComplete(pwd);
        }

        /** Fewer than six digits (one was deleted, or the boxes were cleared). */
        default void onIncomplete(String pwd) {
            onInputIncomplete(pwd);
            onPwdIncomplete(pwd);
        }

        default void onInputComplete(String pwd) {
        }

        default void onInputIncomplete(String pwd) {
        }

        default void onPwdComplete(String pwd) {
        }

        default void onPwdIncomplete(String pwd) {
        }
    }

    public SixPwdView(Context context) {
        this(context, null);
    }

    public SixPwdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SixPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_six_pwd, this, true);
        for (int i = 0; i < PWD_LENGTH; i++) {
            boxes[i] = (EditText) findViewById(BOX_IDS[i]);
            boxes[i].addTextChangedListener(new BoxWatcher(i));
            boxes[i].setOnKeyListener(new BoxKeyListener(i));
        }
        boxes[0].requestFocus();
    }

    /** null detaches the listener. */
    public void setListener(PwdInputListener listener) {
        this.listener = listener;
    }

    /** The digits typed so far. */
    private String getPwd() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) {
            sb.append(box.getText().toString());
        }
        return sb.toString();
    }

    /**
     * Empties the six boxes and puts the focus back on e1; the listener (if any) hears the empty
     * input once.
     */
    public void clearPwd() {
        clearing = true;
        for (int i = PWD_LENGTH - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        clearing = false;
        boxes[0].requestFocus();
        notifyListener();
    }

    public void clearInput() {
        clearPwd();
    }

    /**
     * Back to the start: the boxes are enabled again and cleared.
     */
    public void resetInput() {
        for (EditText box : boxes) {
            box.setEnabled(true);
        }
        clearPwd();
    }

    /**
     * No more typing (e.g. the password is locked), until resetInput.
     */
    public void disableInput() {
        for (EditText box : boxes) {
            box.setEnabled(false);
        }
    }

    private void notifyListener() {
        if (listener == null) {
            return;
        }
        String pwd = getPwd();
        listener.onChanged(pwd);
        if (pwd.length() == PWD_LENGTH) {
            listener.onComplete(pwd);
        } else {
            listener.onIncomplete(pwd);
        }
    }

    private class BoxWatcher implements TextWatcher {
        private final int index;

        BoxWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (clearing) {
                return;
            }
            if (s.length() > 0 && index < PWD_LENGTH - 1) {
                boxes[index + 1].requestFocus();
            }
            notifyListener();
        }
    }

    private class BoxKeyListener implements View.OnKeyListener {
        private final int index;

        BoxKeyListener(int index) {
            this.index = index;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && boxes[index].length() == 0 && index > 0) {
                boxes[index - 1].requestFocus();
                boxes[index - 1].setText("");
                return true;
            }
            return false;
        }
    }
}
