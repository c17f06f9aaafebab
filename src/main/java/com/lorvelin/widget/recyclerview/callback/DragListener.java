/*
 * Callbacks a drag handler receives while an item is dragged: hit tests against a special area,
 * drag start and end, and the outcome when the item is in the area and the finger is up.
 */
package com.lorvelin.widget.recyclerview.callback;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * <pre>
 * @ClassName DragListener
 * @Description 拖拽行为管理，两个布尔值，滑动到特定区域或者手指离开屏幕
 * </pre>
 */
public interface DragListener<T> {

    void clearView();

    boolean checkIsInSpecialArea(Canvas c, RecyclerView recyclerView,
                                 RecyclerView.ViewHolder viewHolder,
                                 float dX, float dY, int actionState,
                                 boolean isCurrentlyActive);

    void doBothInAreaAndFingerUp(boolean inArea, boolean fingerUp);

    void dragState(boolean dragState);

    /**
     * Receives the latest in-area and finger-up flags with the holder's position;
     * RecyItemTouchHelperCallBack removes the item only when both flags are true and this returns
     * false.
     */
    boolean stateIsInSpecialArea(boolean inArea,boolean fingerUp,int position);
}
