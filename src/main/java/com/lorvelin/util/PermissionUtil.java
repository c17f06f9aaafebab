/*
 * Checks and requests Android runtime permissions for the camera, storage, phone, contacts, audio
 * and location. isCamera and checkPermission answer synchronously. getCamera goes through
 * ActivityCompat, so its result arrives in the activity's onRequestPermissionsResult under
 * REQUEST_CODE_ASK_PERMISSIONS. Every other request method builds a fresh RxPermissions instance
 * bound to the given FragmentActivity or Fragment and hands one boolean to the caller's Consumer.
 * Most groups come as an activity overload and a fragment overload that ask for the same
 * permission set. The Disposable returned by subscribe is not kept, so callers cannot cancel a
 * pending request.
 */
package com.lorvelin.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionUtil {
    /**
     * 相机权限请求code
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * 相机权限
     */
    public static boolean isCamera(Context context){
        // Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted; if either is
        // denied the result is false.
        int cameraPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA);
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (cameraPermission ==  PackageManager.PERMISSION_GRANTED&&
                writeExternalStoragePermission ==  PackageManager.PERMISSION_GRANTED){
            return true;
        }
        return false;
    }
    public static void getCamera(Activity activity){
        // Asks for CAMERA and WRITE_EXTERNAL_STORAGE in one system dialog. The call returns at
        // once, and the per-permission grant results come back later through the activity
        // callback.
        ActivityCompat.requestPermissions(activity,  new String[] {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_CODE_ASK_PERMISSIONS);
    }


    /**
     * 判断是否有某项权限
     * @param context
     * @param string_permission
     * @return
     */
    public static boolean checkPermission(Context context,String string_permission){
        boolean flag = false;
        // From API 23 the runtime grant state is read. Below that, permissions are granted at
        // install time, so the PackageManager check against this app's own package name reflects
        // what the manifest declares. Both branches use the application context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            flag = ActivityCompat.checkSelfPermission(context.getApplicationContext(), string_permission) == PackageManager.PERMISSION_GRANTED;
        } else {//如果 API level 是小于 API 23(Android 6.0) 时
            //获取当前App的PackageManager对象
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            //判断是否具有权限
            flag = packageManager.checkPermission(string_permission,context.getApplicationContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
        return flag;
    }

    /**
     * 电话权限
     */
    public static void callPhoneRequest(FragmentActivity activity, Consumer<Boolean> subscribe) {
        // RxPermissions.request emits a single true only when every listed permission is granted;
        // if any is denied the Consumer receives false.
        new RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(subscribe);

    }
    public static void callPhoneRequest(Fragment activity, Consumer<Boolean> subscribe) {
        new RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(subscribe);
    }

    /**
     * 存储权限
     */
    public static void storageRequest(FragmentActivity activity, Consumer<Boolean> subscribe) {
        // WRITE and READ external storage are requested together, so the Consumer sees true only
        // if both are granted.
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(subscribe);
    }
    public static void storageRequest(Fragment fragment, Consumer<Boolean> subscribe) {
        new RxPermissions(fragment)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(subscribe);
    }

    /**
     * 通讯录权限
     */
    public static void readContractRequest(FragmentActivity activity, Consumer<Boolean> subscribe) {
        new RxPermissions(activity)
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(subscribe);
    }
    public static void readContractRequest(Fragment fragment, Consumer<Boolean> subscribe) {
        new RxPermissions(fragment)
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(subscribe);
    }


    /**
     * 音频权限
     */
    public static void audioRecordRequest(FragmentActivity activity, Consumer<Boolean> subscribe) {
        // RECORD_AUDIO and MODIFY_AUDIO_SETTINGS must both be granted for a true result.
        new RxPermissions(activity)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                .subscribe(subscribe);
    }
    public static void audioRecordRequest(Fragment fragment, Consumer<Boolean> subscribe) {
        new RxPermissions(fragment)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                .subscribe(subscribe);
    }

    /**
     * 相机权限
     */
    public static void cameraRequest(FragmentActivity activity, Consumer<Boolean> subscribe) {
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA)
                .subscribe(subscribe);
    }
    public static void cameraRequest(Fragment fragment, Consumer<Boolean> subscribe) {
        new RxPermissions(fragment)
                .request(Manifest.permission.CAMERA)
                .subscribe(subscribe);
    }

    /**
     * 相机+存储权限
     */
    public static void cameraStorageRequest(FragmentActivity activity, Consumer<Boolean> subscribe) {
        // All three permissions, camera plus read and write storage, must be granted for the
        // Consumer to receive true.
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(subscribe);
    }
    public static void cameraStorageRequest(Fragment fragment, Consumer<Boolean> subscribe) {
        new RxPermissions(fragment)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(subscribe);
    }

    /**
     * 定位+基站权限
     */
    public static void locationRequest(FragmentActivity activity, Consumer<Boolean> subscribe) {
        // Fine and coarse location are requested together, and the result is true only if both are
        // granted.
        new RxPermissions(activity)
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(subscribe);
    }
    public static void locationRequest(Fragment fragment, Consumer<Boolean> subscribe) {
        new RxPermissions(fragment)
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(subscribe);
    }

    /**
     * Requests READ_PHONE_STATE alone, in the same way as the other single-permission requests.
     */
    public static void readPhoneStateRequest(FragmentActivity activity, Consumer<Boolean> subscribe) {
        new RxPermissions(activity)
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(subscribe);
    }

    public static void readPhoneStateRequest(Fragment fragment, Consumer<Boolean> subscribe) {
        new RxPermissions(fragment)
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(subscribe);
    }
    /**
     * Asks for the same CALL_PHONE permission as the FragmentActivity overload of callPhoneRequest
     * and behaves identically.
     */
    public static void callTelRequest(FragmentActivity activity, Consumer<Boolean> subscribe) {
        new RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(subscribe);
    }
}
