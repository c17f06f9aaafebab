/*
 * AppCompatEditText subclass that adds no behavior of its own. Its three constructors pass
 * straight to the superclass, so it can be created in code or inflated from XML, with or without a
 * style attribute.
 */
package com.lorvelin.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 项目统一使用的输入框
 */
public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
