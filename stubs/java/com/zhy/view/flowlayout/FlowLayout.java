// Stand-in for flowlayout (com.zhy.view.flowlayout.FlowLayout), which no registry here serves: lays its
// children left to right and starts a new row where the next one does not fit, through the project's own
// com.lorvelin.widget.flowLayout.FlowLayout, which does the same.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class FlowLayout extends com.lorvelin.widget.flowLayout.FlowLayout {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
