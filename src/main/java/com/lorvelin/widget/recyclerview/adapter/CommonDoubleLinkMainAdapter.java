/*
 * Main list of a linked pair. setSection gives the item at a position, and the position itself, to
 * the delegate for that position's view type when the delegate is a BDoubleMainItemView; it does
 * nothing otherwise. refresh, loadData and loadMore are no-ops.
 */
package com.lorvelin.widget.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvelin.util.CheckUtil;
import com.lorvelin.widget.recyclerview.holder.BDoubleMainItemView;
import com.lorvelin.widget.recyclerview.holder.BItemView;

import java.util.List;

public class CommonDoubleLinkMainAdapter<T> extends WrapperAdapter<T> {
    public CommonDoubleLinkMainAdapter(Context context, List<T> data, @NonNull BItemView... bItemViews) {
        super(context, data);

        if (bItemViews.length > 0) {
            for (BItemView bItemView : bItemViews) {
                addItemViewDelegate(bItemView);
            }
        }
    }

    public CommonDoubleLinkMainAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public void refresh(int page) {

    }

    @Override
    public void loadData(int page) {

    }

    @Override
    public void loadMore(int page) {

    }

    public void setSection(int position) {
        if (CheckUtil.checkListIsEmpty(getDataSource())) {
            return;
        }

        // Bounds are checked against getItemCount, while the item is read from getDataSource at
        // the same index.
        if (position < 0 || position >= getItemCount()) {
            return;
        }

        // The delegate is looked up by the view type the adapter reports for this position.
        BItemView delegate = mManager.getItemViewDelegate(getItemViewType(position));

        if (delegate instanceof BDoubleMainItemView) {
            BDoubleMainItemView doubleMainItemViewDelegate = (BDoubleMainItemView) delegate;

            doubleMainItemViewDelegate.setSection(getDataSource().get(position),position);
        }
    }
}
