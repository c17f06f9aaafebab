package com.lorvelin.widget.recyclerview.callback;

/**
 * <pre>
 * @ClassName ItemTouchHelperAdapter
 * @Description 回调，在RecyItemTouchHelperCallBack中使用
 * </pre>
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called when an item has been dragged far enough to trigger a move.
     *
     * @param fromPosition 取出当前Item位置
     * @param targetPosition 拖拽到目的Item的位置
     */
    boolean onItemMove(int fromPosition, int targetPosition);

    /**
     * Called when an item has been dismissed by a swipe.
     *
     * @param position 位置
     */
    boolean onItemDismiss(int position);
}
