/*
 * InputFilter that strips every whitespace character, not only spaces, from text being typed or
 * pasted into an EditText.
 */
package com.lorvelin.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 禁止输入空格
 */
public class InputFilterSpace implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder out = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                changed = true;
            } else {
                out.append(c);
            }
        }
        // Returning null tells Android to accept the input unchanged; otherwise the
        // whitespace-free copy replaces it, so "a b" becomes "ab".
        return changed ? out.toString() : null;
    }
}
