/*
 * Shows a sort-order popup with two fixed options in a RecyclerView, and the option with id 1 is
 * checked at first. init runs inside the base constructor; it inflates the layout, finds the list,
 * builds the options and attaches the adapter. Tapping a row marks only the matching id as checked
 * and refreshes the list. It then passes the chosen bean to the listener and dismisses through the
 * base fade-out. The list slides vertically in step with the base fade on show and hide.
 */
package com.torroria.ddgt.widget.popup_window;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torroria.ddgt.R;
import com.torroria.ddgt.widget.select_top.SelectTopBean;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序选择
 */

public class SortPopupWindow extends BasePopupWindow<SelectTopBean> {

    private RecyclerView rv;
    private List<SelectTopBean> mTopList;
    private CommonAdapter<SelectTopBean> mAdapter;

    public SortPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        inflateLayoutResId(R.layout.popwind_sort);
        initView();
        // The order matters: rv must be found and mTopList built before initRv hands the list to
        // the adapter and attaches it.
        createTop();
        initRv();
    }

    private void initView() {
        rv = mRootView.findViewById(R.id.rcv_select);
    }


    private void createTop() {
        mTopList = new ArrayList<>();
        mTopList.add(new SelectTopBean(1, "默认排序", true));
        mTopList.add(new SelectTopBean(2, "距离优先", false));
    }

    private void initRv() {
        SelectSortHolder selectSortHolder = new SelectSortHolder(null, null);
        mAdapter = new CommonAdapter<>(mContext, selectSortHolder);
        mAdapter.addDataNotifyDataSetChanged(mTopList);
        mAdapter.setOnItemClickListener(new OnItemClickListener<SelectTopBean, RViewHolder<SelectTopBean>>() {
            @Override
            public void onItemClick(View view, RViewHolder<SelectTopBean> holder, SelectTopBean data, int position) {
                // The check flags are updated before the callback, so the next time the popup
                // opens it shows the new choice.
                clear(data);
                if (mContentClickListener != null) {
                    mContentClickListener.onPopupWindowContentClick(data);
                }
                // This is the base override, so the popup fades out before the window actually
                // closes.
                dismiss();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
    }

    /**
     * Options are matched by id rather than by reference. For example, tapping id 2 checks it and
     * unchecks id 1, leaving one checked option as long as the ids differ.
     */
    private void clear(SelectTopBean selectTopBean) {
        for (SelectTopBean bean : mTopList) {
            if (bean.getId() == selectTopBean.getId()) {
                bean.setCheck(true);
            } else {
                bean.setCheck(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Restores the check flags to the default option, id 1.
     */
    private void clearSelect() {
        for (SelectTopBean bean : mTopList) {
            if (bean.getId() == 1) {
                bean.setCheck(true);
            } else {
                bean.setCheck(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void showAnimation(boolean show) {
        super.showAnimation(show);
        // This is the same slide as the filter panel, applied to the list: from minus its height
        // to 0 on show, and back on hide, over 300 ms.
        if (rv != null) {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator animator;
            // show 展开，!show收起
            if (show) {
                animator = ObjectAnimator.ofFloat(rv, "translationY",
                        -ViewUtil.getViewHeight(rv), 0);
            } else {
                animator = ObjectAnimator.ofFloat(rv, "translationY",
                        0, -ViewUtil.getViewHeight(rv));
            }
            set.play(animator);
            set.setDuration(300);
            set.start();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    // 内部类
    public class SelectSortHolder extends BItemView<SelectTopBean, SV, SP> {

        public SelectSortHolder(SV view, SP p) {
            super(view, p);
        }

        @Override
        public int setLayoutResId() {
            return R.layout.item_popwind_select;
        }

        @Override
        public boolean isForViewType(SelectTopBean item, int position) {
            // There is a single view type, so every row is bound by this holder.
            return true;
        }

        @Override
        public void onBindViewHolder(RViewHolder<SelectTopBean> holder, SelectTopBean item, int position) {
            if (item == null) return;
            TextView tvName = holder.getView(R.id.tv_select);
            ImageView ivSelect = holder.getView(R.id.iv_select);
            tvName.setText(item.getTitle());
            // A checked row gets the primary text color and a visible tick. Other rows get the
            // secondary color, and their tick is removed from the layout with GONE.
            if (item.isCheck()) {
                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.torroria_primary_color));
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_3));
                ivSelect.setVisibility(View.GONE);
            }
        }
    }
}
