/*
 * QMUI menu dialog builder whose items can each have their own text color. Both addItems overloads
 * create one TextItemView per entry, attach the same click listener and return this for chaining.
 */
package com.lorvelin.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

/**
 * 菜单对话框, 每一项可以有自己的文字颜色
 */
public class MenuColorDialogBuilder extends QMUIDialog.MenuBaseDialogBuilder<MenuColorDialogBuilder> {

    public MenuColorDialogBuilder(Context context) {
        super(context);
    }

    public MenuColorDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        // items must be non-null; an empty array adds nothing.
        for (CharSequence item : items) {
            addItem(new QMUIDialogMenuItemView.TextItemView(getBaseContext(), item), listener);
        }
        return this;
    }

    /**
     * @param itemsColor 与 items 按位置对应的文字颜色
     */
    public MenuColorDialogBuilder addItems(CharSequence[] items, int[] itemsColor, DialogInterface.OnClickListener listener) {
        // itemsColor is read at the same index as items, so it needs at least items.length
        // entries; for example, 3 items with 2 colors throws ArrayIndexOutOfBoundsException at
        // index 2.
        for (int i = 0; i < items.length; i++) {
            QMUIDialogMenuItemView.TextItemView itemView = new QMUIDialogMenuItemView.TextItemView(getBaseContext(), items[i]);
            itemView.setTextColor(itemsColor[i]);
            addItem(itemView, listener);
        }
        return this;
    }
}
