/*
 * Multi-select tag list built on FlowLayout. Each adapter view is wrapped in a FrameLayout that
 * receives clicks and carries the selected state, and the adapter's selected set decides which
 * wrappers are selected. setAdapter attaches the adapter and builds the children, and
 * onAdapterChanged rebuilds all of them whenever the adapter notifies. A click toggles that
 * position, calls the adapter's onSelected or unSelected before changing the set, refreshes every
 * wrapper, then calls the click listener.
 */
package com.lorvelin.widget.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 可多选的标签流式布局: 点一下选中, 再点一下取消; 选中的标签 (其外层) 处于 selected 状态
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        /**
         * This layout ignores the boolean result.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        // adapter must be non-null here; attach lets its notifyDataChanged call back into this
        // layout.
        mAdapter.attach(this);
        onAdapterChanged();
    }

    /**
     * 选中的位置 (副本)
     */
    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers can change it without affecting the selection.
        return mAdapter == null ? new HashSet<Integer>() : new HashSet<Integer>(mAdapter.getSelected());
    }

    @SuppressWarnings("unchecked")
    void onAdapterChanged() {
        // Every child is discarded and recreated from the adapter, so views returned earlier by
        // getView are not reused.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tagView = mAdapter.getView(this, i, mAdapter.getItem(i));
            FrameLayout container = new FrameLayout(getContext());
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            // The tag's own margins move to the wrapper because FlowLayout spaces its direct
            // children; the tag itself is reset to wrap_content inside the wrapper.
            container.setLayoutParams(lp instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) lp) : generateDefaultLayoutParams());
            tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // The tag takes its drawable state from the wrapper, so state selectors on the tag
            // follow the wrapper. Being non-clickable, the tag leaves touches to the wrapper.
            tagView.setDuplicateParentStateEnabled(true);
            tagView.setClickable(false);
            container.addView(tagView);
            // Child index equals adapter position because one wrapper is added per item, in order.
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(getChildAt(position), position, TagFlowLayout.this);
                    }
                }
            });
            addView(container);
        }
        refreshChecked();
    }

    private void toggle(int position) {
        // The adapter callback gets the inner tag view, not the wrapper.
        View tagView = ((ViewGroup) getChildAt(position)).getChildAt(0);
        if (mAdapter.getSelected().contains(position)) {
            mAdapter.unSelected(position, tagView);
            mAdapter.getSelected().remove(position);
        } else {
            mAdapter.onSelected(position, tagView);
            mAdapter.getSelected().add(position);
        }
        refreshChecked();
    }

    private void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            // setSelected on a wrapper is also dispatched to its inner tag view.
            getChildAt(i).setSelected(mAdapter.getSelected().contains(i));
        }
    }
}
