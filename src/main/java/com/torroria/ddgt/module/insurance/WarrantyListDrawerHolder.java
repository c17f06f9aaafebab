/*
 * Drawer filter rows: each row shows an E entry's text with a checkbox, and checking any row makes
 * it the only selected entry in the adapter's list. createTypeData and createStateData build the
 * two filter lists. In each list the first entry starts selected, every entry shares one header
 * text, and the code field that list does not use is set to -1.
 */
package com.torroria.ddgt.module.insurance;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torroria.ddgt.R;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WarrantyListDrawerHolder extends BItemView<WarrantyListDrawerHolder.E, WarrantyListContract.V, WarrantyListContract.P> {
    WarrantyListDrawerHolder(WarrantyListContract.V v, WarrantyListContract.P p) {
        super(v, p);
    }

    /**
     * The drawer list has one row layout, so this holder claims every item.
     */
    @Override
    public boolean isForViewType(E item, int type) {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_warrnanty_drawer_list;
    }

    @Override
    public void onBindViewHolder(RViewHolder<E> holder, E item, int position) {
        // A null entry leaves the row as it was.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv, item.getText());
        CheckBox cb = holder.getView(R.id.cb);
        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not fire the previous row's callback and reset the selection.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(item.isSelected);
        // Any toggle, including unchecking, calls changeCheckPosition. The tapped row therefore
        // ends up selected, and the list cannot be left with nothing selected through this path.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeCheckPosition(position);
            }
        });
    }

    /**
     * Single-choice selection: only the index equal to position is selected and all others are
     * cleared. With four entries and position 2, the flags become false, false, true, false. The
     * whole list is then redrawn. Nothing happens if the holder has no adapter yet.
     */
    public void changeCheckPosition(int position) {
        if (sAdapter != null) {
            for (int i = 0; i < sAdapter.getDataSource().size(); i++) {
                ((E) sAdapter.getDataSource().get(i)).setSelected(position == i);
            }
            sAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One drawer filter entry. headerText names the group, text is the label, and state and type
     * are the filter codes the entry stands for.
     */
    public static class E {
        public boolean isSelected;
        public String text;
        public String headerText;
        public int state, type;

        public E(String headerText) {
            this.headerText = headerText;
        }

        public E(boolean isSelected, String text) {
            this.isSelected = isSelected;
            this.text = text;
        }

        public E(boolean isSelected, String text, String headerText) {
            this.isSelected = isSelected;
            this.text = text;
            this.headerText = headerText;
        }

        public E(boolean isSelected, String text, String headerText, int state, int type) {
            this.isSelected = isSelected;
            this.text = text;
            this.headerText = headerText;
            this.state = state;
            this.type = type;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getHeaderText() {
            return headerText;
        }

        public void setHeaderText(String headerText) {
            this.headerText = headerText;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Type filter list. Every entry has state -1, and type codes run 4, 3, 2, 1, 0 from top to
     * bottom.
     */
    public static List<E> createTypeData() {
        List<E> list = new ArrayList<>();
        list.add(new E(true, "全部", "险种", -1, 4));
        list.add(new E(false, "驾乘险", "险种", -1, 3));
        list.add(new E(false, "空驶险", "险种", -1, 2));
        list.add(new E(false, "货损险", "险种", -1, 1));
        list.add(new E(false, "货运险", "险种", -1, 0));
        return list;
    }

    /**
     * State filter list. Every entry has type -1, and state codes are 6, 1, 2, 0 in display order.
     */
    public static List<E> createStateData() {
        List<E> list = new ArrayList<>();
        list.add(new E(true, "全部", "投保状态", 6, -1));
        list.add(new E(false, "已投保", "投保状态", 1, -1));
        list.add(new E(false, "投保失败", "投保状态", 2, -1));
        list.add(new E(false, "等待投保", "投保状态", 0, -1));
        return list;
    }
}
