/*
 * Wraps QMUI dialog builders in static helpers that return early, showing nothing, when the
 * context is null or the content is empty. Most overloads only fill in defaults, such as the "提示"
 * title, "取消"/"确定" labels, cancel flags and a prop value, and then pass them to showDialog.
 * showDialog builds a message dialog with up to two actions, and both actions share one listener.
 * The list, menu, choice and edit helpers each build their own QMUI builder. Every centered dialog
 * is created with the shared CurrentDialogStyle.
 */
package com.lorvelin.widget.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.lorvelin.util.AppUtil;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.R;
import com.lorvelin.widget.dialog.MenuColorDialogBuilder;

/**
 * 封装的Dialog的工具类
 */

public class DialogUtil {
    /**
     * Style resource passed to create() by every centered dialog in this class; the bottom sheet
     * in showListDialogBottom does not use it. Because it is a public static field, changing it
     * affects every dialog created afterwards in the process.
     */
    public static int CurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * @param alertStr 需要弹窗提醒去设置开启的权限
     */
    public static void showPermissionDialog(final Context context, String alertStr) {
        // With a null context no dialog is shown and no settings screen can be opened.
        if (context == null) {
            return;
        }
        // The help string is a format pattern that receives alertStr; the same formatted message
        // is later handed to AppUtil.startAppSettings.
        final String message = String.format(context.getString(R.string.string_help_text), alertStr);
        showDialogTitle(context, "提示", message, (dialog, index) -> {
            // showDialogTitle adds "取消" first and "确定" second, so index 1 is the confirm button;
            // cancel only closes the dialog, because showDialog dismisses it before calling this
            // listener.
            if (index == 1) { // 跳去设置
                AppUtil.startAppSettings(context, message);
            }
        });
    }

    ////////////////////////////////////////////////////////////
    //    无Title系列dialog
    ////////////////////////////////////////////////////////////
    public static void showSingleBtnNoTitle(Context context, CharSequence message, QMUIDialogAction.ActionListener listener) {
        // A null first label makes showDialog skip the first action, leaving one button added with
        // prop 0.
        showDialogNoTitle(context, message, null, "确定", 0, listener);
    }

    public static void showSingleBtnNoTitle(Context context, CharSequence message, String btnText, QMUIDialogAction.ActionListener listener) {
        showDialogNoTitle(context, message, null, btnText, 0, listener);
    }

    public static void showDialogNoTitle(Context context, CharSequence message, QMUIDialogAction.ActionListener listener) {
        // Default two-button pair, "取消" on the left and "确定" with prop 1.
        showDialogNoTitle(context, message, "取消", "确定", 1, listener);
    }

    public static void showDialogNoTitle(Context context, CharSequence message, boolean cancelable, boolean canceledOnTouchOutside, QMUIDialogAction.ActionListener listener) {
        // Same default labels as above, but the caller decides whether back and outside touches
        // can close the dialog.
        showDialog(context, null, message, "取消", "确定", cancelable, canceledOnTouchOutside, 1, listener);
    }

    public static void showDialogRedTextNoTitle(Context context, CharSequence message, String btnText1, String btnText2, QMUIDialogAction.ActionListener listener) {
        // Prop 2 goes to the second button; the red text in the method name depends on how QMUI
        // draws that prop.
        showDialogNoTitle(context, message, btnText1, btnText2, 2, listener);
    }

    public static void showDialogNoTitle(Context context, CharSequence message, String btnText1, String btnText2, QMUIDialogAction.ActionListener listener) {
        // Uses prop 1, the positive action for a normal pair.
        showDialogNoTitle(context, message, btnText1, btnText2, 1, listener);
    }

    /**
     * Central no-title overload: it passes a null title and makes the dialog cancelable both by
     * back press and by touching outside.
     */
    public static void showDialogNoTitle(Context context, CharSequence message, String btnText1, String btnText2, int realBtnIndex, QMUIDialogAction.ActionListener listener) {
        showDialog(context, null, message, btnText1, btnText2, true, true, realBtnIndex, listener);
    }

    ////////////////////////////////////////////////////////////
    //    有Title系列dialog
    ////////////////////////////////////////////////////////////
    public static void showSingleBtnTitle(Context context, CharSequence message, QMUIDialogAction.ActionListener listener) {
        // Same as the no-title single-button form, but with the fixed title "提示".
        showDialogTitle(context, "提示", message, null, "确定", 0, listener);
    }

    public static void showSingleBtnTitle(Context context, CharSequence message, String btnText, QMUIDialogAction.ActionListener listener) {
        showDialogTitle(context, "提示", message, null, btnText, 0, listener);
    }

    public static void showSingleBtnTitle(Context context, String title, String message, String btnText, QMUIDialogAction.ActionListener listener) {
        showDialogTitle(context, title, message, null, btnText, 0, listener);
    }

    /**
     * Single-button titled form in which the caller sets both cancel flags.
     */
    public static void showSingleBtnTitle(Context context, String title, CharSequence message, String btnText, boolean cancelable, boolean canceledOnTouchOutside, QMUIDialogAction.ActionListener listener) {
        showDialog(context, title, message, null, btnText, cancelable, canceledOnTouchOutside, 0, listener);
    }

    public static void showDialogTitle(Context context, CharSequence message, QMUIDialogAction.ActionListener listener) {
        showDialogTitle(context, "提示", message, "取消", "确定", 1, listener);
    }

    public static void showDialogTitle(Context context, CharSequence message, String btnText1, String btnText2, QMUIDialogAction.ActionListener listener) {
        showDialogTitle(context, "提示", message, btnText1, btnText2, 1, listener);
    }

    public static void showDialogTitle(Context context, String title, CharSequence message, QMUIDialogAction.ActionListener listener) {
        showDialogTitle(context, title, message, "取消", "确定", 1, listener);
    }

    public static void showDialogTitle(Context context, String title, CharSequence message, boolean cancelable, boolean canceledOnTouchOutside, QMUIDialogAction.ActionListener listener) {
        showDialog(context, title, message, "取消", "确定", cancelable, canceledOnTouchOutside, 1, listener);
    }

    /**
     * Central titled overload; it always enables both cancel flags and forwards the caller's prop.
     */
    public static void showDialogTitle(Context context, String title, CharSequence message, String btnText1, String btnText2, int realBtnIndex, QMUIDialogAction.ActionListener listener) {
        showDialog(context, title, message, btnText1, btnText2, true, true, realBtnIndex, listener);
    }

    public static void showDialogRedTextTitle(Context context, CharSequence message, String btnText, QMUIDialogAction.ActionListener listener) {
        // "取消" stays as the first action, and the caller's label becomes the second action with
        // prop 2.
        showDialogTitle(context, "提示", message, "取消", btnText, 2, listener);
    }

    public static void showDialogRedTextTitle(Context context, CharSequence message, String btnText, boolean cancelable, boolean canceledOnTouchOutside, QMUIDialogAction.ActionListener listener) {
        showDialog(context, "提示", message, "取消", btnText, cancelable, canceledOnTouchOutside, 2, listener);
    }

    /**
     * Fills in "提示" as the title and forwards to the titled RedText overload.
     */
    public static void showDialogRedTextTitle(Context context, CharSequence message, String btnText1, String btnText2, QMUIDialogAction.ActionListener listener) {
        showDialogRedTextTitle(context, "提示", message, btnText1, btnText2, listener);
    }

    public static void showDialogRedTextTitle(Context context, String title, CharSequence message, String btnText1, String btnText2, QMUIDialogAction.ActionListener listener) {
        showDialogTitle(context, title, message, btnText1, btnText2, 2, listener);
    }


    //显示提示对话框
    public static void showDialog(Context context, String title, CharSequence message, String btnText1, String btnText2, boolean cancelable, boolean canceledOnTouchOutside, int realBtnIndex, QMUIDialogAction.ActionListener listener) {
        // An empty message suppresses the whole dialog, so the listener is never called in that
        // case.
        if (CheckUtil.checkContextNull(context) || StringUtil.isEmpty(message)){
            return;
        }
        QMUIDialogBuilder<QMUIDialog.MessageDialogBuilder> builder = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title).setMessage(message)
                .setCancelable(cancelable).setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The first action is added only when its label is non-empty, with QMUI's default prop;
        // the single-button overloads pass null here to drop it.
        if (!StringUtil.isEmpty(btnText1)) {
            builder.addAction(btnText1, (dialog, index) -> {
                if (dialog != null) {
                    // Both actions dismiss the dialog before forwarding, so callers don't dismiss
                    // it themselves; they tell the buttons apart by the index argument.
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClick(dialog, index);
                }
            });
        }
        if (!StringUtil.isEmpty(btnText2)) {
            // Icon resource 0 gives no icon, and realBtnIndex is used as the action prop: 0 for
            // single buttons, 1 for normal pairs, 2 for the RedText variants.
            builder.addAction(0, btnText2, realBtnIndex, (dialog, index) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClick(dialog, index);
                }
            });
        }
        builder.create(CurrentDialogStyle).show();
    }


    ////////////////////////////////////////////////////////////
    //    底部菜单列表dialog
    ////////////////////////////////////////////////////////////

    /**
     * @param showContext 显示对话框需要的context
     * @param items 对话框显示菜单数组
     * @param listener 点击监听
     */
    public static void showListDialogBottom(Context showContext, String[] items, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener){
        // No title: the sheet shows only the items.
        showListDialogBottom(showContext,null,items,listener);
    }

    public static void showListDialogBottom(Context showContext, String title, String[] items, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener){
        // Returns silently on a null or empty item array or a null context.
        if (CheckUtil.checkArrayIsEmpty(items) || CheckUtil.checkContextNull(showContext)){
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(showContext);
        // Items are added in array order, so the positions the listener receives follow the
        // indexes of items.
        for (String item : items){
            builder.addItem(item);
        }
        // The title is set only when non-empty; a null or empty title leaves the sheet without a
        // header.
        if (!StringUtil.isEmpty(title)) {
            builder.setTitle(title);
        }
        // 添加监听
        builder.setOnSheetItemClickListener(listener);
        // build()方法创建QMUIBottomSheet对象
        builder.build().show();
    }

    ////////////////////////////////////////////////////////////
    //    中间菜单列表dialog
    ////////////////////////////////////////////////////////////
    public static void showMenuDialog(Context showContext, String[] items, DialogInterface.OnClickListener listener){
        // No title and no colors: the menu uses plain items.
        showMenuDialog(showContext,null,items,null,listener);
    }

    public static void showMenuDialog(Context showContext, String title, String[] items, DialogInterface.OnClickListener listener){
        showMenuDialog(showContext,title,items,null,listener);
    }

    public static void showMenuDialog(Context showContext, String[] items, int[] itemsColor, DialogInterface.OnClickListener listener){
        showMenuDialog(showContext,null,items,itemsColor,listener);
    }

    public static void showMenuDialog(Context showContext, String title, String[] items, int[] itemsColor, DialogInterface.OnClickListener listener){
        // Returns silently on an empty item array or a null context.
        if (CheckUtil.checkArrayIsEmpty(items) || CheckUtil.checkContextNull(showContext)){
            return;
        }
        // Colors must match items one to one; for example, 3 items with 2 colors shows nothing at
        // all.
        if (itemsColor != null && itemsColor.length != items.length){
            return;
        }
        MenuColorDialogBuilder builder = new MenuColorDialogBuilder(showContext);
        // Unlike the bottom sheet, the title is passed to the builder even when it is null.
        builder.setTitle(title);
        // Without colors the plain addItems is used; otherwise each item takes the color at the
        // same index.
        if (itemsColor == null){
            builder.addItems(items,listener);
        }else{
            builder.addItems(items,itemsColor,listener);
        }
        builder.create(CurrentDialogStyle).show();
    }


    ////////////////////////////////////////////////////////////
    //    列表选择对话框
    ////////////////////////////////////////////////////////////
    public static void showSingleChoiceDialog(Context showContext,String[] items, int availableChoice, DialogInterface.OnClickListener listener){
        if (CheckUtil.checkArrayIsEmpty(items) || CheckUtil.checkContextNull(showContext)){
            return;
        }
        // availableChoice is the index that starts out checked.
        new QMUIDialog.CheckableDialogBuilder(showContext)
                .setCheckedIndex(availableChoice)
                .addItems(items, listener)
                .create(CurrentDialogStyle).show();
    }

    public static void showMultiChoiceDialog(Context showContext,String[] items, int[] availableChoices,DialogInterface.OnClickListener listener, QMUIDialogAction.ActionListener actionListener){
        if (CheckUtil.checkArrayIsEmpty(items) || CheckUtil.checkContextNull(showContext)){
            return;
        }
        // availableChoices lists the indexes that start out checked. Both actions share
        // actionListener and can be told apart by index, with "取消" added before "确定". Unlike
        // showDialog, nothing here dismisses the dialog, so actionListener has to do it.
        new QMUIDialog.MultiCheckableDialogBuilder(showContext)
                .setCheckedItems(availableChoices)
                .addItems(items, listener)
                .addAction("取消", actionListener)
                .addAction("确定", actionListener)
                .create(CurrentDialogStyle).show();
    }

    /**
     * 创建编辑对话框的builder，通过 setPlaceholder() 和 setInputType() 设置编辑输入框的提示文字和输入框类型。
     */
    public static QMUIDialog.EditTextDialogBuilder showEditDialog(@NonNull Context showContext, String title, String placeholder, int inputType){
        // Returns null on a null context even though the parameter is annotated @NonNull, so
        // callers that might pass null must check the result.
        if (showContext == null){
            return null;
        }
        // The dialog returned by create is neither kept nor shown here; the caller receives the
        // builder and is responsible for showing it.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(showContext);
        builder.setTitle(title)
                .setPlaceholder(placeholder)
                .setInputType(inputType)
                .create(CurrentDialogStyle);
        return builder;
    }


}
