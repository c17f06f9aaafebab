package com.scx.base.widget.emptyview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The placeholder a list shows instead of its items: loading, empty or an error. A tap on it is
 * passed to the listener.
 */
public abstract class SEmptyView extends FrameLayout {

    public interface OnEmptyOrErrorClickListener {
        void onEmptyOrErrorClick(boolean isEmptyOrError);

        void onButtonClick(boolean isButton);
    }

    protected OnEmptyOrErrorClickListener mListener;

    public SEmptyView(Context context) {
        super(context);
    }

    /**
     * Fills the list's area.
     */
    public void attach(RecyclerView recyclerView) {
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setEmptyViewClickListener(OnEmptyOrErrorClickListener listener) {
        this.mListener = listener;
    }

    public abstract void showLoading();

    public abstract void showEmpty();

    public abstract void showError(String errorMessage);

    public abstract void showContent();
}
