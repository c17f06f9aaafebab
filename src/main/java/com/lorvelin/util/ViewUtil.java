/*
 * Collects static view helpers for measuring, visibility, backgrounds, focus, input filtering, id
 * generation, screen position and long-image detection. It also releases references when views are
 * torn down. unbindReferences drives the teardown: it first clears a static context reference on
 * one device family and then calls unbindViewReferences on the root view. For a ViewGroup it also
 * calls unbindViewGroupReferences, which recurses depth-first, unbinding each child's subtree
 * before removing the children from their parent. Exceptions during teardown are caught, so one
 * failing view does not abort the whole call.
 */
package com.lorvelin.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.blankj.utilcode.util.ScreenUtils;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtil {

    public static final String TAG = "ViewUtil";
    /**
     * This is the fallback counter for generateViewId below API 17. It starts at 1 and is shared
     * by all callers.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * 获取控件的宽度
     * @param v 控件
     * @return 控件宽度
     */
    public static int getViewWidth(View v) {
        // UNSPECIFIED specs let the view report the size it wants regardless of its parent. This
        // call also replaces the view's current measured size until the next layout pass.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return (v.getMeasuredWidth());
    }

    /**
     * 获取控件的高度
     * @param v 控件（比如一个EditText）
     * @return 控件高度
     */
    public static int getViewHeight(View v) {
        // Uses the same unconstrained measurement as getViewWidth, but returns the measured
        // height.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return (v.getMeasuredHeight());
    }

    /**
     * 让EditText失去焦点
     * @param edittext 需要失去焦点的EditText
     */
    public static void makeEditTextLoseFocus(@NonNull View edittext){
        // Makes the passed view itself focusable in touch mode and requests focus on it. When the
        // request succeeds, the view that previously held focus loses it.
        if (edittext == null) {
            return;
        }
        edittext.setFocusableInTouchMode(true);
        edittext.requestFocus();
    }

    /**
     * 设置view的显隐
     * @param view 要显隐的控件
     * @param visibility
     */
    public static void setVisibility(@NonNull View view, boolean visibility) {
        // false maps to GONE, not INVISIBLE, so the hidden view gives up its layout space.
        setVisibility(view, visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置view的显隐
     * @param view 要显隐的控件
     * @param visibility
     */
    public static void setVisibility(@NonNull View view, int visibility) {
        if (view == null) {
            return;
        }
        // setVisibility is called only when the state actually changes.
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 新旧api兼容设置background
     * @param v 控件
     * @param d 要设置的background
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackground(View v, Drawable d){
        // API 16 is JELLY_BEAN. Older devices use the older setBackgroundDrawable call.
        if (Build.VERSION.SDK_INT >= 16) {
            v.setBackground(d);
        } else {
            v.setBackgroundDrawable(d);
        }
    }

    /**
     * 禁止空格输入
     * @param editTexts 多个EditText
     */
    public static void editTextBanSpace(EditText... editTexts) {
        if (CheckUtil.checkArrayIsEmpty(editTexts)) {
            return;
        }

        // One filter array is shared by all the given fields. setFilters replaces any filters a
        // field already had, such as a length limit. Null entries are skipped.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilterSpace();
        for (EditText edit : editTexts) {
            if (edit != null) {
                edit.setFilters(filters);
            }
        }
    }

    /**
     * 设置控件的background并保留当前的padding
     * @param view
     * @param drawable
     */
    public static void setBackgroundKeepingPadding(View view, Drawable drawable) {
        // A new background drawable can apply its own padding, so the four current paddings are
        // saved first and restored after the drawable is set.
        int[] padding = new int[] {
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom()};
        setBackground(view, drawable);
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    /**
     * 自增获取View id
     * @return
     */
    public static int generateViewId() {
        // From API 17 the platform generator is used, and the local counter is left untouched.
        if (Build.VERSION.SDK_INT >= 17)
            return View.generateViewId();
        // This is a compare-and-set loop. If another thread changes the counter between the read
        // and the write, the loop retries. The old value is returned. For example, with the
        // counter at 0x00FFFFFF the call returns 0x00FFFFFF and stores 1.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * 解决ImageView切换状态导致的跳动bug
     * @param imageView
     * @param selected
     */
    public static void safeSetImageViewSelected(ImageView imageView, boolean selected) {
        Drawable drawable = imageView.getDrawable();
        // Without a drawable, nothing is done, not even the selected state change.
        if (null == drawable) return;
        int originWidth = drawable.getIntrinsicWidth();
        int originHeight = drawable.getIntrinsicHeight();

        // Changing the selected state can switch the drawable to a state with a different
        // intrinsic size. The size is therefore compared before and after, and a relayout is
        // requested only when it changed.
        imageView.setSelected(selected);

        int currWidth = drawable.getIntrinsicWidth();
        int currHeight = drawable.getIntrinsicHeight();
        if (currWidth != originWidth || currHeight != originHeight) {
            imageView.requestLayout();
        }
    }
    public static int getViewYLocationInScreen(View v) {
        if (v == null) {
            return 0;
        }

        // getLocationOnScreen fills [x, y] with the view's top-left corner in screen coordinates,
        // and index 1 is its Y. A null view gives 0.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location[1];
    }
    //判断 Bitmap 按屏幕宽度缩放后的高度是否超过屏幕高度的 1.5 倍
    public static boolean checkIsLongOrBigPicture(Bitmap bitmap) {
        //长宽比，浮点型
        float ratio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
        //按照宽满屏缩放后的高度，取整
        int realHeight = (int) (ratio * ScreenUtils.getScreenWidth());
        // For example, on a 1080x1920 screen a 1000x3000 bitmap has ratio 3 and scaled height
        // 3240, which exceeds 2880, so the result is true. A zero width makes the ratio infinite,
        // and the result is true for any positive height.
        return realHeight > (ScreenUtils.getScreenHeight() * 1.5);
    }
    //判断给定宽高的图片按屏幕宽度缩放后的高度是否超过屏幕高度的 1.5 倍
    public static boolean checkIsLongOrBigPicture(int picWidth, int picHeight) {
        //长宽比，浮点型
        float ratio = (float) picHeight / (float) picWidth;
        //按照宽满屏缩放后的高度，取整
        int realHeight = (int) (ratio * ScreenUtils.getScreenWidth());
        // This performs the same test as the bitmap version, but on plain dimensions. A 0 by 0
        // size gives a NaN ratio, which casts to 0, so the result is false.
        return realHeight > (ScreenUtils.getScreenHeight() * 1.5);
    }
    /**
     * 递归释放控件和内部控件的资源
     */
    public static void unbindReferences(View view){
        try {
            // This runs even when view is null.
            fixHuaWeiMemoryLeak();
            if(view != null){
                view.destroyDrawingCache();
                unbindViewReferences(view);
                if (view instanceof ViewGroup) {
                    unbindViewGroupReferences((ViewGroup) view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放控件引用
     */
    public static void unbindViewReferences(View view) {
        // Each group of steps has its own try block, so a failure in one group does not skip the
        // later ones. The view must not be null.
        try {
            view.setOnClickListener(null);
            view.setOnCreateContextMenuListener(null);
            view.setOnFocusChangeListener(null);
            view.setOnKeyListener(null);
            view.setOnLongClickListener(null);
            view.setOnClickListener(null);
            view.clearFocus();
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
        }catch (Throwable ignored) {
        }
        Drawable bg = view.getBackground();
        if (bg != null) {
            try {
                // Dropping the background's callback stops the drawable from holding a reference
                // back to the view.
                bg.setCallback(null);
            }catch (Exception ignored) {

            }
        }
        if (view instanceof ImageView) {
            try {
                ImageView image = (ImageView) view;
                Drawable dw = image.getDrawable();
                if (dw != null) {
                    dw.setCallback(null);
                }
                image.setImageDrawable(null);
                image.setBackgroundDrawable(null);
            }catch (Exception ignored) {

            }
        }
        // After destroy the WebView cannot be used again, so this must run only when the view is
        // being discarded.
        if (view instanceof WebView) {
            try {
                WebView webView = (WebView) view;
                webView.stopLoading();
                webView.clearFormData();
                webView.clearDisappearingChildren();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.destroyDrawingCache();
                webView.destroy();
            }catch (Exception ignored) {

            }
        }
        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            try {
                listView.removeAllViewsInLayout();
                listView.destroyDrawingCache();
            }catch (Throwable ignored) {

            }
        }
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            try {
                recyclerView.removeAllViewsInLayout();
                recyclerView.destroyDrawingCache();
            }catch (Throwable ignored) {
            }
        }

    }

    /**
     * 释放ViewGroup引用
     */
    public static void unbindViewGroupReferences(ViewGroup viewGroup) {
        // The child count is read once before the loop. Any exception ends the loop early, but
        // removeAllViews below still runs.
        int nr_of_children = viewGroup.getChildCount();
        for (int i = 0; i < nr_of_children; ++i) {
            try {
                View child = viewGroup.getChildAt(i);
                unbindViewReferences(child);
                // Nested groups are unbound recursively before this group detaches its children.
                if (child instanceof ViewGroup) {
                    unbindViewGroupReferences((ViewGroup) child);
                }
            } catch (Exception ignored) {
                break;
            }
        }
        try {
            viewGroup.removeAllViews();
        }catch (Throwable ignored) {
        }
    }
    /**
     * 规避华为 GestureBoostManager 持有 Context 导致的内存泄露
     */
    @SuppressWarnings("unchecked")
    public static void fixHuaWeiMemoryLeak() {
        // The cleanup runs only when the manufacturer string matches this literal exactly. On any
        // other device the method returns at once.
        if (!"HUAWEI".equals(Build.MANUFACTURER)) {
            return;
        }
        try {
            Class<?> clazz = Class.forName("android.gestureboost.GestureBoostManager");
            Field sGestureBoostManager = clazz.getDeclaredField("sGestureBoostManager");
            sGestureBoostManager.setAccessible(true);
            // The field is static, so the argument passed to get is ignored. The instance stored
            // in it is then used to read and clear its mContext field.
            Object gestureBoostManager = sGestureBoostManager.get(clazz);
            Field mContext = clazz.getDeclaredField("mContext");
            mContext.setAccessible(true);
            Object hwContext = mContext.get(gestureBoostManager);
            if (hwContext != null) {
                // Fix HUAWEI LEAK.
                mContext.set(gestureBoostManager, null);
            }
        } catch (Throwable throwable) {
            // Any reflection failure, such as the class or a field being absent, is logged and
            // otherwise ignored.
            LogUtils.e(TAG, throwable.getMessage());
        }
    }
}
