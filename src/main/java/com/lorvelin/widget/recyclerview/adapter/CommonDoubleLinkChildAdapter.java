/*
 * Numbers sections for a sticker list linked to another list. getHeaderId records each new section
 * id in a cache in first-seen order, and getSectionPosition turns a position's id into its index
 * in that order. isSameSection compares the sticker header id at a position with a neighbour's
 * through a BDoubleChildStickerItemView delegate. The cache fills only through getHeaderId calls,
 * so section indexes depend on which positions were queried first.
 */
package com.lorvelin.widget.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvelin.util.CheckUtil;
import com.lorvelin.widget.recyclerview.holder.BDoubleChildStickerItemView;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.BStickerItemView;

import java.util.LinkedList;
import java.util.List;

public class CommonDoubleLinkChildAdapter<T> extends WrapperStickerAdapter<T> {

    /**
     * Distinct section ids in the order getHeaderId first saw them. Entries are only added in this
     * class, never removed.
     */
    private LinkedList<Long> mSectionCache;

    public CommonDoubleLinkChildAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public CommonDoubleLinkChildAdapter(Context context, List<T> data, @NonNull BItemView... bItemViews) {
        super(context, data);

        if (bItemViews.length > 0) {
            for (BItemView bItemView : bItemViews) {
                addItemViewDelegate(bItemView);
            }
        }
    }

    private LinkedList<Long> initSectionCache() {
        if (mSectionCache == null) {
            mSectionCache = new LinkedList<>();
        }

        return mSectionCache;
    }

    public long getHeaderId(int position) {
        long sectionId = super.getHeaderId(position);

        // contains on a LinkedList is a linear scan, so each call costs time in proportion to the
        // number of sections seen.
        if (!initSectionCache().contains(sectionId)) {
            initSectionCache().add(sectionId);
        }

        return sectionId;
    }

    /**
     * Returns true when the item at position and its neighbour above (top) or below carry
     * different sticker header ids, meaning position sits at a section edge. It returns false for
     * the first item when top is set, the last item otherwise, out-of-range positions, empty data
     * and delegates of other types.
     */
    public boolean isSameSection(boolean top, int position) {
        if (CheckUtil.checkListIsEmpty(getDataSource())) {
            return false;
        }

        if (position < 0 || position >= getItemCount()) {
            return false;
        }

        BStickerItemView delegate = mManager.getSickerItemViewDelegate(getItemViewType(position));

        if (delegate instanceof BDoubleChildStickerItemView) {
            BDoubleChildStickerItemView doubleChildStickerItemViewDelegate = (BDoubleChildStickerItemView) delegate;

            if (top) {
                int tempPosition = position - 1;

                if (tempPosition >= 0) {
                    // position indexes getDataSource directly, with no header offset.
                    return doubleChildStickerItemViewDelegate.getStickerHeaderId(getDataSource().get(position),position)
                            != doubleChildStickerItemViewDelegate.getStickerHeaderId(getDataSource().get(tempPosition),tempPosition);
                }
            } else {
                int tempPosition = position + 1;

                if (tempPosition < getItemCount()) {
                    return doubleChildStickerItemViewDelegate.getStickerHeaderId(getDataSource().get(position),position)
                            != doubleChildStickerItemViewDelegate.getStickerHeaderId(getDataSource().get(tempPosition),tempPosition);
                }
            }
        }

        return false;
    }

    public int getSectionPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return -1;
        }

        // This call adds the id to the cache if it is new, so the contains check that follows
        // always passes. Example: if ids 7 then 3 were seen, the cache is [7, 3] and a position in
        // section 3 returns 1.
        long sectionId = getHeaderId(position);

        if (initSectionCache().contains(sectionId)) {
            for (int i = 0; i < initSectionCache().size(); i++) {
                Long cacheId = initSectionCache().get(i);

                // The Long entry is unboxed to compare with the long, so ids compare by value.
                if (cacheId == sectionId) {
                    return i;
                }
            }
        }

        return -1;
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
}
