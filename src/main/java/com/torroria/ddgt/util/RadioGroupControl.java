/*
 * Keeps a list of items, each wrapping a view. A click asks the item through onClick whether it
 * may be checked; if it may, check marks that item, clears all the others and tells the listener.
 * checkInPostion does the same by index without asking the item.
 */
package com.torroria.ddgt.util;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a set of views behave as one radio group: a click checks the view and unchecks the others.
 */
public class RadioGroupControl<T extends RadioGroupControl.EnhanceRadioItem> {
    private final List<T> mItems = new ArrayList<>();
    private OnCheckedChangeListener mListener;

    public void addRadio(final T item) {
        mItems.add(item);
        item.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // needChecked is true only while the item is unchecked, so by default a click on
                // the checked item does nothing and an item cannot be unchecked by clicking it.
                if (item.onClick(!item.isChecked())) {
                    check(item);
                }
            }
        });
    }

    public void checkInPostion(int position) {
        // Out-of-range positions are ignored silently, and on an empty list that means every
        // position.
        if (position >= 0 && position < mItems.size()) {
            check(mItems.get(position));
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    private void check(T checked) {
        for (T item : mItems) {
            // Every item gets setChecked, so onCheck runs for each item on every change, even
            // where its state stays the same. The listener fires even when the checked item did
            // not change.
            item.setChecked(item == checked);
        }
        if (mListener != null) {
            mListener.onCheckedChanged(checked);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(EnhanceRadioItem item);
    }

    public abstract static class EnhanceRadioItem {
        private final View mView;
        private boolean mChecked;

        public EnhanceRadioItem(View view) {
            mView = view;
        }

        public View getView() {
            return mView;
        }

        boolean isChecked() {
            return mChecked;
        }

        void setChecked(boolean checked) {
            mChecked = checked;
            onCheck(checked);
        }

        /**
         * Shows the checked state.
         */
        protected abstract void onCheck(boolean isChecked);

        /**
         * Whether a click checks this item; needChecked is true while it is not checked.
         */
        protected boolean onClick(boolean needChecked) {
            return needChecked;
        }
    }
}
