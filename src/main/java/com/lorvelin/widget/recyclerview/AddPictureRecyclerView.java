/*
 * Shows a grid of picture models that the user can reorder by long-press dragging. The list
 * usually ends in a placeholder model whose file path is null, and checkAndModifyData keeps that
 * rule after each load and removal: it appends a placeholder while there is room and drops it once
 * the list has grown past maxSelectCount. The list, the adapter and the drag callback share one
 * list object, so every public setter pushes the current list to the callback and the adapter
 * after normalizing it. An adapter observer forwards each change to onDataChangeListener and
 * renormalizes after removals.
 */
package com.lorvelin.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.widget.R;
import com.lorvelin.widget.recyclerview.adapter.CommonItemTouchAdapter;
import com.lorvelin.widget.recyclerview.callback.CanDragCallBack;
import com.lorvelin.widget.recyclerview.callback.DragListener;
import com.lorvelin.widget.recyclerview.callback.OnDataChangeListener;
import com.lorvelin.widget.recyclerview.callback.OnRecyclerItemTouchListener;
import com.lorvelin.widget.recyclerview.callback.RecyItemTouchHelperCallBack;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.util.PictureCurrentModel;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class AddPictureRecyclerView<T, V extends SV, P extends SP> extends RecyclerView {
    /**
     * 需要实现拖动排序，所以需要重写adapter
     */
    private CommonItemTouchAdapter<PictureCurrentModel> mAdapter;
    private RecyItemTouchHelperCallBack callBack;
    private ItemTouchHelper itemTouchHelper;
    private OnRecyclerItemTouchListener onRecyclerItemTouchListener;
    private AdapterDataObserver mObserver;
    /**
     * Live list shared with the adapter and the drag callback; setData replaces the reference, and
     * normalizing edits it in place.
     */
    private List<PictureCurrentModel> data;
    private OnDataChangeListener<PictureCurrentModel> onDataChangeListener;
    private DragListener<PictureCurrentModel> dragListener;
    private CanDragCallBack canDragCallBack;
    /**
     * Read from XML, default 9; it caps the list in the sense that the placeholder is dropped once
     * the list would pass it.
     */
    private int maxSelectCount;
    private boolean moveEnable;
    private BItemView<PictureCurrentModel, V, P> mHolder;
    private boolean nestedScrollEnable;
    /**
     * Set only when onDetachedFromWindow has unregistered mObserver, so reattaching never
     * registers it a second time.
     */
    private boolean observerDetached;

    public AddPictureRecyclerView(Context context) {
        this(context, null);
    }

    public AddPictureRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPictureRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAdapter != null) {
            if (mObserver != null) {
                mAdapter.unregisterAdapterDataObserver(mObserver);
                observerDetached = true;
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (observerDetached && mAdapter != null && mObserver != null) {
            mAdapter.registerAdapterDataObserver(mObserver);
            observerDetached = false;
        }
    }

    private void init(@Nullable AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AddPictureRecyclerView);
        // XML defaults are 9 pictures, 3 columns, dragging on and nested scrolling off.
        maxSelectCount = a.getInteger(R.styleable.AddPictureRecyclerView_max_select_count, 9);
        int spanCount = a.getInteger(R.styleable.AddPictureRecyclerView_spancount, 3);
        moveEnable = a.getBoolean(R.styleable.AddPictureRecyclerView_move_enable, true);
        nestedScrollEnable = a.getBoolean(R.styleable.AddPictureRecyclerView_nested_scroll_enable, false);
        a.recycle();
        setNestedScrollingEnabled(nestedScrollEnable);
        setLayoutManager(new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false));
        // With dragging on, children may draw beyond their own bounds.
        if (moveEnable) {
            setClipChildren(false);
        }
        initAdapter();
    }

    private void initAdapter() {
        data = new LinkedList<>();
        // Starts with just the placeholder, so an empty widget still shows one cell.
        data.add(new PictureCurrentModel());
        mAdapter = new CommonItemTouchAdapter<>(getContext(), data);
        mAdapter.setAllowShowEmptyView(false);
        mAdapter.setAllowShowNetWorkErrorView(false);
        mAdapter.setAllowShowLoadingView(false);
        // The observer must exist before it is registered, and the touch helper is set up before
        // the adapter is attached.
        initDataObserver();
        mAdapter.registerAdapterDataObserver(mObserver);
        initTouchHelper();
        setAdapter(mAdapter);
    }

    private void initDataObserver() {
        mObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                notifyDataObserver();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                notifyDataObserver();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                // A removal can leave no placeholder or a list with none; re-add it first, then
                // give the callback the new list and its fixed last index.
                checkAndModifyData();
                resetItemTouchHelperCallBackData();
                notifyDataObserver();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                notifyDataObserver();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                notifyDataObserver();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                notifyDataObserver();
            }

        };
    }

    /**
     * With dragging off there is no callback, no ItemTouchHelper and no long-press listener at
     * all.
     */
    private void initTouchHelper() {
        if (!moveEnable) {
            return;
        }
        initTouchHelperCallBack();
        resetItemTouchHelper();
        initRecyclerItemTouch();
        addOnItemTouchListener(onRecyclerItemTouchListener);
    }

    private void initTouchHelperCallBack() {
        if (!moveEnable) {
            return;
        }
        callBack = new RecyItemTouchHelperCallBack<PictureCurrentModel>(getContext(), mAdapter, data);
        setDragListener();
    }

    private void setDragListener() {
        if (dragListener != null && callBack != null) {
            callBack.setDragListener(dragListener);
        }
    }

    private void initRecyclerItemTouch() {
        if (onRecyclerItemTouchListener == null) {
            onRecyclerItemTouchListener = new OnRecyclerItemTouchListener(this) {
                @Override
                public void onItemClick(ViewHolder vh) {

                }

                @Override
                public void onItemLongClick(ViewHolder vh) {
                    if (vh != null) {
                        if (canDragCallBack == null) {
                            if (canDragMove(vh.getAdapterPosition())) {
                                itemTouchHelper.startDrag(vh);
                            }
                        } else {
                            // A custom callback fully replaces the default rule; the NO_POSITION
                            // check keeps data.get from being called with -1 for a holder that is
                            // being removed.
                            if (vh.getAdapterPosition() != NO_POSITION && canDragCallBack.canDrag(vh, vh.getAdapterPosition(), data.get(vh.getAdapterPosition()), data)) {
                                itemTouchHelper.startDrag(vh);
                            }
                        }
                    }
                }
            };
        }
    }

    /**
     * Builds a new helper around the current callBack and attaches it to this view;
     * setItemTouchHelperCallBack detaches the old one first.
     */
    private void resetItemTouchHelper() {
        itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(this);
    }

    private void resetItemTouchHelperCallBackData() {
        if (moveEnable) {
            if (callBack == null) {
                return;
            }
            // The callback gets the current list again because setData may have replaced the
            // reference.
            callBack.setData(data);
            resetCannotDragIndexList();
        }
    }

    /**
     * When the list is not full, its last index is kept from dragging. Example: maxSelectCount 9
     * with 4 pictures plus the placeholder gives size 5, so index 4 is fixed.
     */
    private void resetCannotDragIndexList() {
        if (checkIsFull()) {
            callBack.setCannotDragIndexList(null);
        } else {
            callBack.setCannotDragIndexList(Arrays.asList(data.size() - 1));
        }
    }

    private boolean checkIsFull() {
        if (!CheckUtil.checkListIsEmpty(data)) {
            // Full means exactly maxSelectCount entries with no trailing empty model. An empty list is
            // never full.
            if (data.size() == maxSelectCount && data.get(data.size() - 1).getFilePath() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an out-of-range position or for a model with no file path.
     */
    private boolean canDragMove(int position) {
        if (position >= 0 && position < data.size()) {
            //默认没有数据不能拖动
            if (data.get(position).getFilePath() != null) {
                return true;
            }
        }
        return false;
    }

    private void notifyDataObserver() {
        if (onDataChangeListener != null) {
            onDataChangeListener.onDataChanged(data);
        }
    }

    /**
     * Resetting the adapter on the view as well as its data rebinds every cell.
     */
    public void resetAdapterData() {
        if (mAdapter != null) {
            mAdapter.setData(data);
            setAdapter(mAdapter);
        }
    }

    /**
     * Example with maxSelectCount 9: 3 pictures and no placeholder (size 3) gets one appended; 9
     * pictures plus a placeholder (size 10) loses it; 8 pictures plus a placeholder (size 9) is
     * left as is.
     */
    private void checkAndModifyData() {
        if (!CheckUtil.checkListIsEmpty(data)) {
            if (data.size() < maxSelectCount) {
                int lastIndex = data.size() - 1;
                if (data.get(lastIndex).getFilePath() != null) {
                    addEmptyModel();
                }
            } else {
                // Only a single extra placeholder is trimmed; any other size at or above
                // maxSelectCount is left unchanged.
                if (data.size() == maxSelectCount + 1) {
                    int lastIndex = data.size() - 1;
                    if (data.get(lastIndex).getFilePath() == null) {
                        removeLastEmptyModel();
                    }
                }
            }
        } else {
            addEmptyModel();
        }
    }

    private void addEmptyModel() {
        PictureCurrentModel model = new PictureCurrentModel();
        data.add(model);
        resetAdapterData();
    }

    /**
     * The adapter is reset even when nothing was removed.
     */
    private void removeLastEmptyModel() {
        if (data != null) {
            if (data.get(data.size() - 1).getFilePath() == null) {
                data.remove(data.size() - 1);
            }
        }
        resetAdapterData();
    }

    public void createData(List<Uri> uriList, List<String> filePathList, boolean useSource) {
        // Nothing is added unless both lists are non-empty and the same length; the list is still
        // normalized either way.
        if (!CheckUtil.checkListIsEmpty(uriList) && !CheckUtil.checkListIsEmpty(filePathList) && uriList.size() == filePathList.size()) {
            for (int i = 0; i < uriList.size(); i++) {
                PictureCurrentModel model = new PictureCurrentModel();
                model.setUri(uriList.get(i)).setFilePath(filePathList.get(i));
                // Inserting at size-1 puts each model before the last entry and keeps the input
                // order. From [P] with uris u1, u2: u1 goes to index 0, giving [m1, P], then u2 to
                // index 1, giving [m1, m2, P].
                data.add(data.size() - 1, model);
            }
            // The useSource flag goes to every model in the list, including earlier ones and the
            // placeholder.
            for (PictureCurrentModel model : data) {
                model.setUseSource(useSource);
            }
        }
        checkAndModifyData();
        resetItemTouchHelperCallBackData();
        if (mAdapter != null) {
            mAdapter.setData(data);
        }
    }

    /**
     * setHolder has to be called before cells can use the given holder, because the adapter gets
     * it only here.
     */
    public void setHolder(BItemView<PictureCurrentModel, V, P> holder) {
        mHolder = holder;
        mAdapter.addItemViewDelegate(mHolder);
    }

    /**
     * The caller's list is kept by reference and edited in place: a placeholder may be added to it
     * or removed from it.
     */
    public void setData(List<PictureCurrentModel> data) {
        this.data = data;
        checkAndModifyData();
        resetItemTouchHelperCallBackData();
        resetAdapterData();
    }

    public void setPathData(List<String> data) {
        if (CheckUtil.checkListIsEmpty(data)) {
            return;
        }
        // Each path becomes a model without a Uri, inserted before a trailing empty model, or
        // appended when there is none.
        int insertIndex = this.data.size();
        // Example: [a, P] with paths [x, y] starts at index 1 and ends as [a, x, y, P].
        if (insertIndex > 0 && this.data.get(insertIndex - 1).getFilePath() == null) {
            insertIndex--;
        }
        for (String url : data) {
            PictureCurrentModel model = new PictureCurrentModel();
            model.setFilePath(url);
            this.data.add(insertIndex++, model);
        }
        checkAndModifyData();
        resetItemTouchHelperCallBackData();
        resetAdapterData();
    }

    /**
     * Stores the listener and passes it on at once if a callback already exists; otherwise
     * initTouchHelperCallBack passes it later.
     */
    public void setDragListener(DragListener<PictureCurrentModel> dragListener) {
        this.dragListener = dragListener;
        setDragListener();
    }

    /**
     * Read on each long press, so it can be set or changed at any time.
     */
    public void setCanDragCallBack(CanDragCallBack<RecyclerView.ViewHolder, PictureCurrentModel> canDragCallBack) {
        this.canDragCallBack = canDragCallBack;
    }

    /**
     * With dragging on, the old helper is detached, a new one is built around this callback, and
     * it gets the drag listener and current list; with dragging off the callback is only stored.
     */
    public void setItemTouchHelperCallBack(RecyItemTouchHelperCallBack itemTouchHelperCallBack) {
        this.callBack = itemTouchHelperCallBack;
        if (moveEnable && callBack != null) {
            if (itemTouchHelper != null) {
                itemTouchHelper.attachToRecyclerView(null);
            }
            resetItemTouchHelper();
            setDragListener();
            resetItemTouchHelperCallBackData();
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener<PictureCurrentModel> onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    public CanDragCallBack getCanDragCallBack() {
        return canDragCallBack;
    }

    public RecyItemTouchHelperCallBack getItemTouchHelperCallBack() {
        return callBack;
    }

    public OnDataChangeListener<PictureCurrentModel> getOnDataChangeListener() {
        return onDataChangeListener;
    }

    /**
     * Returns the live list, placeholder included; changes made through it skip normalization
     * until the next setter or adapter removal.
     */
    public List<PictureCurrentModel> getData() {
        return data;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

}
