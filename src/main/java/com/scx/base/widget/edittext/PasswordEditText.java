/*
 * Numeric password field capped at six characters that reports every full entry. The first full
 * entry is kept in mFirst, and each later full entry triggers onEqual or onDifference against it.
 */
package com.scx.base.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A six-digit pay password field. When the sixth digit is typed the listener gets the password;
 * a second complete entry is also compared with the first.
 */
public class PasswordEditText extends EditText {

    public interface onPasswordListener {
        void inputFinished(String password);

        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);
    }

    private static final int LENGTH = 6;
    private onPasswordListener mListener;
    /**
     * Set by the first full entry seen while a listener exists; cleanPsd does not reset it, so
     * every later entry is compared with that same first one.
     */
    private String mFirst;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing is reported or recorded while no listener is set; clearing the text
                // gives length 0 and fires no callback.
                if (mListener != null && s.length() == LENGTH) {
                    String psd = s.toString();
                    mListener.inputFinished(psd);
                    if (mFirst == null) {
                        mFirst = psd;
                    } else if (mFirst.equals(psd)) {
                        mListener.onEqual(psd);
                    } else {
                        mListener.onDifference(mFirst, psd);
                    }
                }
            }
        });
    }

    public void setComparePassword(onPasswordListener listener) {
        this.mListener = listener;
    }

    public void cleanPsd() {
        setText("");
    }
}
