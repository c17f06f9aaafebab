/*
 * Binds each pay-way row to an icon, a title and a checkbox that mirrors the row Bean's selected
 * flag. Selection behaves like a radio group. changedCheckedState clears every Bean, marks the
 * Bean at the given position and redraws the whole list through the holder's adapter. Both a row
 * click in the activity and a checkbox change end in that method. A checkbox cannot be unchecked
 * by tapping it, so once one row starts selected, one row stays selected.
 */
package com.torroria.ddgt.module.pay.select_pay_way;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torroria.ddgt.R;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

import java.util.List;

 public class SelectPayWayHolder extends BItemView<SelectPayWayHolder.Bean, SV, SP> {

     SelectPayWayHolder(SV sv, SP sp) {
         super(sv, sp);
     }

     @Override
     public boolean isForViewType(Bean item, int position) {
         // One row layout serves every item.
         return true;
     }

     @Override
     public int setLayoutResId() {
         return R.layout.item_pay_select_pay_way;
     }

     @Override
     public void onBindViewHolder(RViewHolder<Bean> holder, Bean item, final int position) {
         if (item == null) return;

         holder.setImageResource(R.id.iv, item.getImgResId());
         holder.setText(R.id.tv, item.getTitle());
         final CheckBox cb = holder.getView(R.id.cb);
         // The old listener is removed before setChecked, so restoring a recycled view's state
         // does not fire a listener holding another row's position.
         cb.setOnCheckedChangeListener(null);
         cb.setChecked(item.isSelected);

         cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 // Tapping the checked box again would uncheck it, so it is checked again and the
                 // selection never becomes empty.
                 if (!isChecked) {
                     cb.setChecked(true);
                     return;
                 }
                 // The position is captured at bind time, and notifyDataSetChanged rebinds every
                 // row, so the captured value is refreshed after each change.
                 changedCheckedState(position);
             }
         });
     }

     void changedCheckedState(int position) {
         // Nothing happens until the holder has an adapter. The position must be within the data
         // source, or get throws.
         if (sAdapter != null) {
             List<Bean> dataSource = sAdapter.getDataSource();
             for (Bean bean : dataSource) {
                 bean.setSelected(false);
             }
             dataSource.get(position).setSelected(true);
             sAdapter.notifyDataSetChanged();
         }
     }

     /**
      * Holds one row's data. label is set only by the four-argument constructor, and
      * onBindViewHolder does not read it.
      */
     public static final class Bean {
         // 左边图标
         private int imgResId;
         // 标题
         private String title;
         // 附加标签标题
         private String label;
         private boolean isSelected;

         public Bean(int imgResId, String title, boolean isSelected) {
             this.imgResId = imgResId;
             this.title = title;
             this.isSelected = isSelected;
         }

         public Bean(int imgResId, String title, String label, boolean isSelected) {
             this.imgResId = imgResId;
             this.title = title;
             this.label = label;
             this.isSelected = isSelected;
         }

         public int getImgResId() {
             return imgResId;
         }

         public void setImgResId(int imgResId) {
             this.imgResId = imgResId;
         }

         public String getTitle() {
             return title;
         }

         public void setTitle(String title) {
             this.title = title;
         }

         public String getLabel() {
             return label;
         }

         public void setLabel(String label) {
             this.label = label;
         }

         public boolean isSelected() {
             return isSelected;
         }

         public void setSelected(boolean selected) {
             isSelected = selected;
         }
     }
 }
