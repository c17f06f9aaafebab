/*
 * Drives drag-to-reorder, swipe-to-delete and drop-into-area removal for a RecyclerView through
 * ItemTouchHelper. It shares the adapter and its backing list with the caller: moves swap list
 * entries one step at a time and notify the adapter, swipes remove the swiped entry, and a
 * registered DragListener decides in onChildDraw whether an item released inside its special area
 * is dropped. A list of blocked positions, checked by checkCanLongDrag, keeps those rows from
 * starting or taking part in a move. The actionUp flag is raised when ItemTouchHelper asks for an
 * animation duration, and cleared in clearView, in setData and after a drop.
 */
package com.lorvelin.widget.recyclerview.callback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.lorvelin.widget.recyclerview.adapter.WrapperAdapter;
import com.lorvelin.widget.util.VibrateUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * @ClassName RecyItemTouchHelperCallBack
 * @Description 对RecyclerView拖拽滑动消失的回调事件
 * </pre>
 */
public class RecyItemTouchHelperCallBack<T> extends ItemTouchHelper.Callback {

    //是否可以侧滑
    private boolean isSwipeEnable = false;
    //不可以拖拽的position
    private List<Integer> mCannotDragIndexList;

    private RecyclerView.Adapter mAdapter;
    /**
     * Same list the caller passed in; onMove and the drop branch change it in place and notify
     * only mAdapter.
     */
    private List<T> data;
    private DragListener<T> dragListener;

    //手指是否已经抬起
    private boolean actionUp;
    /**
     * Full opacity; the swipe fade subtracts from it and clearView restores it.
     */
    public static final float ALPHA_FULL = 1.0f;

    private Context mContext;

    public RecyItemTouchHelperCallBack(Context context,RecyclerView.Adapter adapter, List<T> data) {
        this.mContext = context;
        this.mAdapter = adapter;
        this.data = data;
    }

    /**
     *  在Recyclerview上绑定ActionDown，ActionUp，ActionMove事件，手指按下抬起都会回调此函数
     * @param recyclerView      绑定的recyclerView
     * @param viewHolder        操作的ViewHolder
     *
     * @return viewholder可以被拖动和侧滑的方向
     */

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        // Grids drag in all four directions and never swipe. Other layouts drag vertically and
        // swipe along START/END, though swiping still needs isItemViewSwipeEnabled to return true.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            //四个边都可以拖动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else {
            //上下拖拽，左右侧滑
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 在长按后的拖拽，该函数只在拖拽过程中会一点点移动，而放开手指，多不会回调这个函数
     * 当ACTION_STATE_DRAG，这个函数非常容易回调
     * @param recyclerView                          recyclerView
     * @param source                                移动前的viewholder
     * @param target                                目标位置的viewholder
     * @return 是否已移动
     */

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int sourceIndex = source.getAdapterPosition();
        int targetIndex = target.getAdapterPosition();
        // A blocked position at either end rejects the move, so ItemTouchHelper keeps the row
        // where it is.
        if (!checkCanLongDrag(sourceIndex, targetIndex)) {
            return false;
        }
        //逐个交换数据位置
        if (sourceIndex < targetIndex) {
            // Swapping neighbours one by one shifts every item in between; e.g. moving 1 to 4 on
            // [a,b,c,d,e] swaps (1,2),(2,3),(3,4) and gives [a,c,d,e,b], which matches
            // notifyItemMoved(1, 4).
            for (int i = sourceIndex; i < targetIndex; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            // Moving upward runs the same walk in reverse; e.g. 3 to 0 swaps (3,2),(2,1),(1,0).
            for (int i = sourceIndex; i > targetIndex; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        // A single move notification after all the swaps lets the adapter animate the row straight
        // from source to target.
        mAdapter.notifyItemMoved(sourceIndex, targetIndex);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //自定义adapter实现了ItemTouchHelperAdapter时先通知其删除
        if (mAdapter instanceof ItemTouchHelperAdapter) {
            ((ItemTouchHelperAdapter) mAdapter).onItemDismiss(viewHolder.getAdapterPosition());
        }
        int position = viewHolder.getAdapterPosition();
        // The entry removed belongs to WrapperAdapter's own data source, not to the data field, so
        // the adapter must be a WrapperAdapter or the cast throws ClassCastException.
        mAdapter.notifyItemRemoved(position);
        ((WrapperAdapter)mAdapter).getDataSource().remove(position);
    }

    /**
     * 当手指按下时会一直回调此方法
     * 手指抬起时，下方动画完成后执行clearView
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        // Without a DragListener, drawing skips the area check and only applies the swipe fade.
        if (dragListener != null) {
            boolean isInSpecialArea = dragListener.checkIsInSpecialArea(c, recyclerView,
                    viewHolder, dX, dY, actionState, isCurrentlyActive);
            // The item is dropped only when it is in the area, the finger is up and the listener
            // returns false for that state; e.g. in=true, up=true with the listener returning true
            // falls through to the second report below.
            if (!dragListener.stateIsInSpecialArea(isInSpecialArea, actionUp, viewHolder.getAdapterPosition())
                    && isInSpecialArea && actionUp) {
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                // Hides the row, removes its entry from the list, tells the adapter to remove it
                // and rebind every row, then blocks dragging of the new last index.
                data.remove(viewHolder.getAdapterPosition());
                mAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                // Only data.size() - 1 becomes undraggable, replacing any earlier list; e.g. with
                // five entries left, position 4 is blocked.
                setCannotDragIndexList(Arrays.asList(data.size() - 1));
                dragListener.doBothInAreaAndFingerUp(isInSpecialArea, actionUp);
                // Clearing actionUp keeps later frames from dropping again until a new
                // animation-duration call raises it.
                actionUp = false;
                // Returning here skips super.onChildDraw, so the removed row is not translated on
                // this frame.
                return;
            }
            // On each frame that does not drop, the listener hears the state twice: once in the
            // condition above and again here.
            dragListener.stateIsInSpecialArea(isInSpecialArea, actionUp, viewHolder.getAdapterPosition());
        }
        // During a swipe, alpha falls linearly with distance; e.g. dX = -270 on a 1080-pixel row
        // gives 1 - 0.25 = 0.75.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // 滑动删除时的渐变效果。
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag is off, so a drag begins only when startDrag is called on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // ItemTouchHelper asks for this duration when it animates a released item, so the
        // finger-up flag is raised here.
        actionUp = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // A null holder means the selection ended. Otherwise a non-idle action on an allowed row,
        // checked with target -1, vibrates, tells the listener that dragging began and starts the
        // scale-up hook; blocked rows reach super with none of these.
        if (viewHolder != null) {
            //设置了不可拖拽的位置不做处理
            if (checkCanLongDrag(viewHolder.getAdapterPosition(), -1) && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //震动
                VibrateUtil.vibrate(mContext);
                if (dragListener != null) {
                    dragListener.dragState(true);
                }
                startItemScaleAni(viewHolder, true);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 取消拖动
     */

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the row once ItemTouchHelper is done with it: normal-scale hook, full alpha and a
        // white background. It then clears the area state and actionUp before telling the listener
        // that dragging stopped.
        super.clearView(recyclerView, viewHolder);
        startItemScaleAni(viewHolder, false);
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
        resetDragListenerBoth();
        if (dragListener != null) {
            dragListener.dragState(false);
            dragListener.clearView();
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipeEnable;
    }

    /**
     * 拖拽开始和结束时的缩放效果，默认不做处理，可由子类重写
     */
    public void startItemScaleAni(RecyclerView.ViewHolder viewHolder, boolean large) {
    }

    private void resetDragListenerBoth() {
        if (dragListener != null) {
            // The listener receives false/false with position -1 as its reset signal.
            dragListener.stateIsInSpecialArea(false, false, -1);
        }
        actionUp = false;
    }

    /**
     * 检查源位置和目标位置是否允许拖拽，目标位置为-1时只检查源位置
     */
    public boolean checkCanLongDrag(int sourceIndex, int targetIndex) {
        // A null list allows everything; otherwise the source must be absent and the target must
        // be -1 or absent. E.g. with [4], (2,3) is true while (4,-1) and (2,4) are false.
        return mCannotDragIndexList == null || !mCannotDragIndexList.contains(sourceIndex)
                && (-1 == targetIndex || !mCannotDragIndexList.contains(targetIndex));
    }


    public void setSwipeEnable(boolean swipeEnable) {
        isSwipeEnable = swipeEnable;
    }

    /**
     * Replaces the blocked positions rather than merging them; the drop branch in onChildDraw also
     * overwrites this list.
     */
    public void setCannotDragIndexList(List<Integer> cannotDragIndexList) {
        mCannotDragIndexList = cannotDragIndexList;
    }

    public List<Integer> getCannotDragIndexList() {
        return mCannotDragIndexList;
    }

    /**
     * Pointing at a new list also clears any pending finger-up flag.
     */
    public void setData(List<T> data) {
        this.data = data;
        this.actionUp = false;
    }

    public List<T> getData() {
        return data;
    }

    public void setDragListener(DragListener<T> dragListener) {
        this.dragListener = dragListener;
    }
}
