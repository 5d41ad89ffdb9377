package com.lorsatix.pay.jiaofeitong.help;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText to at most maxLen characters: whatever is typed or pasted beyond that is cut
 * off and the cursor goes to the end.
 */
public class MaxLengthWatcher implements TextWatcher {

    private int maxLen;
    private EditText editText;

    public MaxLengthWatcher(int maxLen, EditText editText) {
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLen) {
            // Deleting re-enters this watcher once, with the text already short enough.
            s.delete(maxLen, s.length());
            editText.setSelection(s.length());
        }
    }
}
