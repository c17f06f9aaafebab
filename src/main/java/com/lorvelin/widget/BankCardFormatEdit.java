/*
 * Keeps a text field's content grouped as a card number. After each edit, all spaces are stripped
 * and one space is put back after every fourth character, up to the sixteenth, and the cursor goes
 * to the end. The watcher passes each finished edit to format, and a shared flag lets format skip
 * the nested change caused by its own setText.
 */
package com.lorvelin.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class BankCardFormatEdit extends AppCompatEditText {

    private boolean shouldStopChange = false;
    private final String space = " ";

    public BankCardFormatEdit(Context context) {
        this(context, null);
    }

    public BankCardFormatEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankCardFormatEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        format(getText());
        // format set the flag, but no watcher was attached yet to consume it; without this reset
        // the user's first edit would be ignored.
        shouldStopChange = false;
        setFocusable(true);
        setEnabled(true);
        setFocusableInTouchMode(true);
        addTextChangedListener(new BandCardWatcher());
    }

    private void format(Editable s) {
        // setText below re-triggers the watcher; skip that nested call
        if (shouldStopChange) {
            shouldStopChange = false;
            return;
        }

        shouldStopChange = true;
        String str = s.toString().trim().replaceAll(space, "");
        int len = str.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(str.charAt(i));
            // Spaces follow indexes 3, 7, 11 and 15 unless that is the last character. So
            // "1234567890" becomes "1234 5678 90", "1234" gets no trailing space, and characters
            // after the sixteenth stay ungrouped.
            if ((i == 3 || i == 7 || i == 11 || i == 15) && i != len - 1) {
                sb.append(space);
            }
        }
        len = sb.length();
        setText(sb.toString());
        setSelection(len);
    }

    /**
     * Only afterTextChanged acts, so formatting sees the finished Editable.
     */
    class BandCardWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            format(s);
        }
    }
}
