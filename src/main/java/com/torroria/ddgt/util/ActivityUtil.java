/*
 * Static helpers that start activities in a new task and apply paired enter/exit transition
 * animations. Others check whether an activity sits on top of the foremost task and dispose RxJava
 * subscriptions. None of them keeps state between calls.
 */
package com.torroria.ddgt.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torroria.ddgt.R;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActivityUtil {

    public static void startActivity(Context ctx, Class clz) {
        Intent intent = new Intent(ctx, clz);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application or service
        // context, start an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static void startActivity(Context ctx, Intent intent) {
        // setFlags replaces any flags the caller already put on the intent, leaving only
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static Intent createIntent(Context context, Class clazz) {
        // Builds the intent without starting it, so the caller can add extras first. The flag is
        // set the same way as in startActivity.
        return new Intent(context, clazz).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void startActivity(Context ctx, Class clz, Bundle bundle) {
        Intent intent = new Intent(ctx, clz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    /**
     * @param activity 一般在finish()上一句调用
     */
    public static void bottomInAndMaskOut(Activity activity) {
        if (activity == null) return;
        // A null activity is ignored. Otherwise the first resource animates the incoming screen
        // and the second the outgoing one.
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.dd_mask_out);
    }

    /**
     * @param activity 一般在finish()上一句调用
     */
    public static void maskInAndBottomOut(Activity activity) {
        if (activity == null) return;
        activity.overridePendingTransition(R.anim.dd_mask_in, R.anim.bottom_out);
    }

    /**
     * @param activity 一般在finish()上一句调用
     */
    public static void maskInAndMaskOut(Activity activity) {
        if (activity == null) return;
        activity.overridePendingTransition(R.anim.dd_mask_in, R.anim.dd_mask_out);
    }

    /**
     * @param activity 一般在finish()上一句调用
     */
    public static void scaleBigInAndScaleSmallOut(Activity activity) {
        if (activity == null) return;
        activity.overridePendingTransition(R.anim.fade_scale_big_in, R.anim.fade_scale_small_out);
    }

    /**
     * @param activity 一般在finish()上一句调用
     */
    public static void fadeInAndFadeOut(Activity activity) {
        if (activity == null) return;
        activity.overridePendingTransition(R.anim.fade_scale_big_in, R.anim.fade_scale_small_out);
    }

    /**
     * 查看当前Activity是否为栈顶activity
     */
    public static boolean isTopActivity(Activity activity) {
        // A null or finishing activity is never reported as top.
        if (activity != null && !activity.isFinishing()) {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) asks for only the foremost task, so index 0 is that task and its
            // topActivity is the activity in front.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            ComponentName componentInfo = tasks.get(0).topActivity;
            LogUtils.d(activity.getClass().getSimpleName(), "isTopActivity = " + componentInfo.getClassName());
            // Compares by substring: the top component's class name must contain this activity's
            // fully qualified class name.
            boolean result = componentInfo.getClassName().contains(activity.getClass().getName());
            LogUtils.d(activity.getClass().getSimpleName(), "isTop = " + result);
            return result;
        } else {
            return false;
        }
    }

    public static void destroyDisposable(Disposable disposable){
        if(disposable!=null){
            disposable.dispose();
        }
    }

    public static void destroyAllDisposables(List<Disposable> disposables){
        // Null entries inside the list are skipped and an empty list does nothing. The list itself
        // is not cleared afterwards.
        if(!CheckUtil.checkListIsEmpty(disposables)){
            for(Disposable disp:disposables){
                if(disp!=null){
                    disp.dispose();
                }
            }
        }
    }
}
