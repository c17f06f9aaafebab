/*
 * Shows a filter popup with car types as multi-select tags, where position 0 is the catch-all
 * option labelled 不限. init runs inside the base constructor and inflates the layout and wires the
 * buttons. The tag adapter is built afterwards, once the list has been stored. The adapter's
 * select and deselect hooks keep position 0 apart from the other tags and stop the selection from
 * becoming empty. Confirm joins the selected labels into a comma-separated string for the
 * listener, and reset rebuilds the adapter and reports an empty string. Showing or hiding also
 * slides the content panel vertically alongside the base fade.
 */
package com.torroria.ddgt.widget.popup_window;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torroria.ddgt.R;
import com.torroria.ddgt.model.goods.GoodsCarTypeResult;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.flowLayout.FlowLayout;
import com.lorvelin.widget.flowLayout.TagAdapter;
import com.lorvelin.widget.flowLayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

/**
 * 筛选
 */

public class ScreenPopupWindow extends BasePopupWindow<String> {

    private List<GoodsCarTypeResult.CarType> mList;
    private View mParentContent;
    private TextView tvReset;
    private TextView tvOk;
    private TagFlowLayout tfl;
    /**
     * The last result string sent to the listener, where an empty string stands for no filter.
     */
    private String model;

    public ScreenPopupWindow(Context context, List<GoodsCarTypeResult.CarType> list) {
        super(context);
        mList = list;
        // This must run here rather than in init, because mList is still unassigned while init
        // runs inside the base constructor.
        setAdapter();
    }

    @Override
    protected void init() {
        inflateLayoutResId(R.layout.popwindwo_screen);
        initView();
    }

    private void initView() {
        mParentContent = mRootView.findViewById(R.id.content_parent);
        tvReset = mRootView.findViewById(R.id.tv_reset);
        tvOk = mRootView.findViewById(R.id.tv_ok);
        tfl = mRootView.findViewById(R.id.id_flowlayout);
        tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping position 0 leaves it selected and makes that tag view disabled and
                // unclickable, so it cannot be tapped off directly.
                if (position == 0) {
                    view.setSelected(true);
                    view.setEnabled(false);
                    view.setClickable(false);
                }
                return true;
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContentClickListener != null) {
                    // The string is rebuilt on each confirm, following the iteration order of the
                    // selected set. For example, labels A and B give "A,B," with a trailing comma.
                    model = "";
                    Set<Integer> selectedList = tfl.getSelectedList();
                    for (Integer position : selectedList) {
                        model += (mList.get(position).getPickerViewText() + ",");
                    }
                    // If any selected label contains 不限, the whole result collapses to an empty
                    // string, meaning no filter.
                    if (model != null && model.contains("不限")) {
                        model = "";
                    }
                    mContentClickListener.onPopupWindowContentClick(model);
                }
                // The panel hides even when no listener is set.
                showAnimation(false);
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重置
                model = "";
                // Reset works by installing a fresh adapter whose only initial selection is
                // position 0.
                setAdapter();
                // 回调监听
                if (mContentClickListener != null) {
                    mContentClickListener.onPopupWindowContentClick(model);
                }
                showAnimation(false);
            }
        });
    }

    private void setAdapter() {
        TagAdapter<GoodsCarTypeResult.CarType> tagAdapter = new TagAdapter<GoodsCarTypeResult.CarType>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsCarTypeResult.CarType carType) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout._tag_text,
                        parent, false);
                tv.setText(carType.getPickerViewText());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Selecting another tag while 0 is selected swaps 0 out. For example, from {0},
                // tapping position 2 leaves a set that holds 2 and not 0.
                Set<Integer> selectedList = tfl.getSelectedList();
                if (position != 0) {
                    // 选择其他item时，必须取消不限
                    if (selectedList.contains(0)) {
                        selectedList.remove(0);
                        selectedList.add(position);
                        setSelectedList(selectedList);
                    }
                } else {
                    // 不限中有其他选择，自动取消
                    if (selectedList.size() > 0 && !selectedList.contains(0)) {
                        setSelectedList(0);
                    }
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // 作一下处理，当选中不只一个item时，能取消item,但是只选中当前item时，不能取消
                // Deselecting a non-zero tag when the set reports a single entry falls back to
                // position 0, so the selection never ends up empty.
                if (position != 0) {
                    // 选中只有一个item时，不能取消
                    Set<Integer> selectedList = tfl.getSelectedList();
                    if (selectedList.size() == 1) {
                        setSelectedList(0);
                        return;
                    }
                }
            }
        };

        // The initial selection is set on the adapter before it is attached, so the layout starts
        // with only position 0 selected.
        tagAdapter.setSelectedList(0);
        tfl.setAdapter(tagAdapter);
    }

    @Override
    protected void showAnimation(boolean show) {
        super.showAnimation(show);
        // This slide runs in parallel with the 300 ms base fade and lasts the same time.
        if (mParentContent != null) {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator animator;
            // show 展开，!show收起
            if (show) {
                // For example, with a 400 px panel, translationY runs from -400 to 0 on show and
                // from 0 to -400 on hide, so the panel moves from above its own top edge.
                animator = ObjectAnimator.ofFloat(mParentContent, "translationY",
                        -ViewUtil.getViewHeight(mParentContent), 0);
            } else {
                animator = ObjectAnimator.ofFloat(mParentContent, "translationY",
                        0, -ViewUtil.getViewHeight(mParentContent));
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
}
