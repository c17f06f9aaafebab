/*
 * Supplies TagFlowLayout with one view per data item and owns the set of selected positions, which
 * the layout reads and changes through the package-private getSelected. attach links the adapter
 * to one layout so that notifyDataChanged and setSelectedList can rebuild it; before attach they
 * only update the set.
 */
package com.lorvelin.widget.flowLayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据适配器: 为每个数据项给出一个标签View, 并持有选中的位置
 */
public abstract class TagAdapter<T> {
    /**
     * A null list counts as zero items, and getItem must not be called in that case.
     */
    private final List<T> mDatas;
    private final Set<Integer> mSelected = new HashSet<>();
    private TagFlowLayout mLayout;

    /**
     * The list is kept by reference, so changes to it show up after notifyDataChanged.
     */
    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 用户点选一个标签时调用 (此时该位置尚未计入选中)
     */
    public void onSelected(int position, View view) {
    }

    /**
     * 用户取消一个标签时调用 (此时该位置仍计入选中)
     */
    public void unSelected(int position, View view) {
    }

    /**
     * 设置选中的位置 (替换原有选中) 并刷新
     */
    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        // Duplicates collapse in the set; positions beyond getCount are kept but mark no view.
        for (int p : positions) {
            set.add(p);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        // Copying first lets a caller pass the adapter's own selected set without it being emptied
        // by clear() before it is read.
        Set<Integer> copy = new HashSet<>(positions);
        mSelected.clear();
        mSelected.addAll(copy);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.onAdapterChanged();
        }
    }

    Set<Integer> getSelected() {
        return mSelected;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
