/*
 * Wraps every method annotated with @Permission: before the body runs, it checks the listed
 * permissions and proceeds at once if all are granted. Otherwise it asks the user through
 * RxPermissions and runs the body from the result callback only when all are granted; if not, it
 * shows a message naming the requested permission groups through the host's dialog. Calls on
 * objects that are neither a support Fragment with an activity nor a FragmentActivity proceed
 * without any check.
 */
package com.torroria.permissions.library;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.lorvelin.mvp.ui.PermissionActivity;
import com.lorvelin.mvp.ui.PermissionFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torroria.permissions.library.annotation.Permission;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import io.reactivex.functions.Consumer;

/**
 * 切面: 执行 @Permission 标注的方法前先请求其权限.
 * 已全部授予时直接执行; 否则弹出系统权限请求, 全部同意后执行,
 * 被拒绝时由宿主 (PermissionFragment / PermissionActivity) 的 showPermissionDialog() 提示去设置中开启.
 */
@Aspect
public class PermissionAspect {
    private static final PermissionAspect INSTANCE = new PermissionAspect();

    /**
     * Woven advice obtains the aspect through aspectOf, so one shared instance serves every join
     * point.
     */
    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    @Around("execution(@com.torroria.permissions.library.annotation.Permission * *(..))")
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint) {
        Permission permission = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(Permission.class);
        final Object target = joinPoint.getThis();
        FragmentActivity activity = target instanceof Fragment ? ((Fragment) target).getActivity()
                : target instanceof FragmentActivity ? (FragmentActivity) target : null;
        // getThis is null for static methods, and a detached Fragment has no activity; both run
        // the body without a check.
        if (permission == null || activity == null) {
            proceed(joinPoint);
            return;
        }
        final String[] permissions = permission.permissions();
        // An empty permissions array counts as granted, so the method simply runs.
        if (isGranted(activity, permissions)) {
            proceed(joinPoint);
            return;
        }
        // Requests from a Fragment go through the fragment; all others go through the activity.
        RxPermissions rxPermissions = target instanceof Fragment
                ? new RxPermissions((Fragment) target) : new RxPermissions(activity);
        // From here on the body runs later, in the callback, so the original call returns before
        // it does; RxPermissions emits a single true only when every listed permission is granted.
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    proceed(joinPoint);
                } else {
                    showDenied(target, permissions);
                }
            }
        });
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (Throwable e) {
            // Runtime exceptions pass through unchanged; checked exceptions and errors are
            // wrapped, since the advice declares no throws.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    private static void showDenied(Object target, String[] permissions) {
        String message = "请打开" + describe(permissions) + "权限后重试!";
        // Tries the target itself as a PermissionFragment or PermissionActivity, then a plain
        // Fragment's PermissionActivity host; any other target gets no message.
        if (target instanceof PermissionFragment) {
            ((PermissionFragment) target).showPermissionDialog(message);
        } else if (target instanceof PermissionActivity) {
            ((PermissionActivity) target).showPermissionDialog(message);
        } else if (target instanceof Fragment && ((Fragment) target).getActivity() instanceof PermissionActivity) {
            ((PermissionActivity) ((Fragment) target).getActivity()).showPermissionDialog(message);
        }
    }

    private static String describe(String[] permissions) {
        StringBuilder names = new StringBuilder();
        for (String p : permissions) {
            String name;
            // Maps each permission to a group name, and any unlisted permission to a generic word.
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(p) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(p)) {
                name = "定位";
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(p) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(p)) {
                name = "存储";
            } else if (Manifest.permission.CAMERA.equals(p)) {
                name = "相机";
            } else if (Manifest.permission.READ_PHONE_STATE.equals(p) || Manifest.permission.CALL_PHONE.equals(p)) {
                name = "电话";
            } else if (Manifest.permission.READ_CONTACTS.equals(p)) {
                name = "通讯录";
            } else if (Manifest.permission.RECORD_AUDIO.equals(p)) {
                name = "录音";
            } else {
                name = "相关";
            }
            // Each group name appears once: fine and coarse location plus CAMERA give "定位、相机", so
            // the message becomes "请打开定位、相机权限后重试!".
            if (names.indexOf(name) < 0) {
                names.append(names.length() > 0 ? "、" : "").append(name);
            }
        }
        return names.toString();
    }
}
