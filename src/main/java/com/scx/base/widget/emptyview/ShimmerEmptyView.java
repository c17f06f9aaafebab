package com.scx.base.widget.emptyview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A placeholder that says in words whether the list is loading, empty or failed; a tap on the
 * empty or error state reaches the listener.
 */
public class ShimmerEmptyView extends SEmptyView {

    private final TextView mText;
    private boolean mLoading;

    public ShimmerEmptyView(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLoading && mListener != null) {
                    mListener.onEmptyOrErrorClick(true);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        show(true, "加载中…");
    }

    @Override
    public void showEmpty() {
        show(false, "暂无数据");
    }

    @Override
    public void showError(String errorMessage) {
        show(false, errorMessage);
    }

    @Override
    public void showContent() {
        mLoading = false;
        setVisibility(GONE);
    }

    private void show(boolean loading, String text) {
        mLoading = loading;
        mText.setText(text);
        setVisibility(VISIBLE);
    }
}
