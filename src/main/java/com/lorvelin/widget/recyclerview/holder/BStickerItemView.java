/*
 * Extends BItemView with a group id for each item, which WrapperStickerAdapter.getHeaderId reads
 * for positions of this delegate's view type.
 */
package com.lorvelin.widget.recyclerview.holder;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

/**
 * 带吸顶分组的 BItemView: 同一组的项返回同一个 id
 */
public abstract class BStickerItemView<T, V extends SV, P extends SP> extends BItemView<T, V, P> {

    public BStickerItemView(V view, P presenter) {
        super(view, presenter);
    }

    public abstract long getStickerHeaderId(T t, int position);
}
