/*
 * Shows a numeric password as a row of boxes: a transparent, cursorless EditText underneath takes
 * the real input, and a LinearLayout of cells laid over it shows one dot per typed digit.
 * initStyle must run first, since it builds the cells and sets the length limit; before that the
 * cell array is empty, so nothing is drawn and the listener never fires. Each text change redraws
 * every cell and, once the text length equals the cell count, hands the whole string to the
 * listener.
 */
package com.torroria.ddgt.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A pay password field: one box per digit shows a dot; when all digits are in, the listener gets the
 * password.
 */
public class PayPwdEditText extends FrameLayout {
    private EditText mEditText;
    private LinearLayout mBoxes;
    /**
     * Empty until initStyle, so afterTextChanged loops zero times and the finish check fails on
     * its first test.
     */
    private TextView[] mCells = new TextView[0];
    private OnTextFinishListener mListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBoxes = new LinearLayout(context);
        // The boxes are added second, so they sit on top and take the taps; their click listener
        // passes focus down to the hidden field.
        addView(mBoxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBoxes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.requestFocus();
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds all cells from the current length, so deletes clear dots too: with 6
                // cells and "123", cells 0 to 2 show a dot and 3 to 5 are blank.
                for (int i = 0; i < mCells.length; i++) {
                    mCells[i].setText(i < s.length() ? "●" : "");
                }
                // Fires on every change that leaves the text exactly full, so deleting one digit
                // and typing another reports the password again.
                if (mCells.length > 0 && s.length() == mCells.length && mListener != null) {
                    mListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param bgResId       background of the boxes
     * @param length        number of digits
     * @param dividerWidth  width of the line between two boxes, in dp
     * @param dividerColor  colour resource of that line
     * @param textColor     colour resource of the dots
     * @param textSize      size of the dots, in sp
     */
    public void initStyle(int bgResId, int length, float dividerWidth, int dividerColor, int textColor, int textSize) {
        // Calling this again drops the old cells and builds new ones; the new cells start blank
        // even if the field already holds text, until the next change.
        mBoxes.removeAllViews();
        mBoxes.setBackgroundResource(bgResId);
        // setFilters replaces any filters already on the field, and the LengthFilter keeps typing
        // from growing the text past the cell count.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        mCells = new TextView[length];
        // Converts dp to pixels and rounds, but never below 1 pixel: 0.3dp at density 2 is 0.6 and
        // rounds to 1, while 0.2dp at density 1 rounds to 0 and is raised to 1.
        int divider = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth,
                getResources().getDisplayMetrics())));
        for (int i = 0; i < length; i++) {
            // A divider goes before every cell but the first, so n cells get n-1 lines.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), dividerColor));
                mBoxes.addView(line, new LinearLayout.LayoutParams(divider, LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(ContextCompat.getColor(getContext(), textColor));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // Width 0 with weight 1 splits the width left after the dividers equally among the
            // cells.
            mBoxes.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mCells[i] = cell;
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mListener = listener;
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
