/*
 * Renders the loading, empty and error states through one EmptyView that fills the overlay, then
 * makes the overlay visible once the state is set up.
 */
package com.scx.base.widget.emptyview;

import android.content.Context;
import android.view.View;

import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.EmptyView;
import com.lorvelin.widget.R;

/**
 * 用 EmptyView (闪光的加载图, 空/错误图与文字, 重试按钮) 显示的多状态页
 */
public class ShimmerEmptyView extends SEmptyView {
    private final EmptyView mEmptyView;

    public ShimmerEmptyView(Context context) {
        super(context);
        mEmptyView = new EmptyView(context);
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showLoading() {
        mEmptyView.showLoading(true);
        setVisibility(VISIBLE);
    }

    @Override
    public void showEmpty() {
        mEmptyView.showNormalDetailStyle(true, getContext().getString(R.string.empty_data), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // A tap on the empty state is reported through onEmptyOrErrorClick(true).
                    mListener.onEmptyOrErrorClick(true);
                }
            }
        });
        mEmptyView.show();
        setVisibility(VISIBLE);
    }

    @Override
    public void showError(String errorMessage) {
        // When StringUtil.isEmpty holds for the message, the default network-error text is shown
        // instead.
        String detail = StringUtil.isEmpty(errorMessage) ? getContext().getString(R.string.net_error_detail_normal) : errorMessage;
        mEmptyView.showNormalDetailButtonStyle(false, detail, "点击重试", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The retry callback is reported through onButtonClick(true).
                    mListener.onButtonClick(true);
                }
            }
        });
        mEmptyView.show();
        setVisibility(VISIBLE);
    }
}
