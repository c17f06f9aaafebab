/*
 * Second-level sticker item view that remembers the last section position passed to setSection, so
 * subclasses can test a row position against it.
 */
package com.lorvelin.widget.recyclerview.holder;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

/**
 * 二级类
 */
public abstract class BDoubleChildStickerItemView<T, V extends SV, P extends SP>
        extends BStickerItemView<T, V, P> {

    protected int sectionPosition;

    public BDoubleChildStickerItemView(V view, P presenter) {
        super(view, presenter);
    }

    /**
     * The item is ignored and only the position is kept, replacing any earlier one.
     */
    public void setSection(T t, int position) {
        this.sectionPosition = position;
    }

    protected boolean isSectionPosition(int position) {
        return sectionPosition == position;
    }

}
