/*
 * Launches Matisse picture and video pickers from an Activity or a support Fragment, starts the
 * system camera with a FileProvider output file, and opens the system gallery picker. Results
 * reach the caller's onActivityResult under fixed request codes: 103 for image picks and the
 * gallery, 102 for videos and 104 for the camera. The shorter pickPicMulti and pickVideoMulti
 * overloads fill in defaults and call a longer overload. showCameraAction records in a static
 * field the path of the file it asks the camera to write.
 */
package com.torroria.ddgt.util;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.torroria.ddgt.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Set;

/**
 * 相册、视频选择及拍照工具类
 */

public class AlbumPickerUtil {

    /**
     * Absolute path of the last photo file prepared by showCameraAction. It is static, so each
     * call overwrites it for every instance.
     */
    private static String picFileFullName;//路径

    /************************************选择图片 多选**************************************************************/
    public static void pickPicMulti(final Activity activity, int maxCount, final boolean canTakePhoto) {
        // Defaults showSingleMediaType to true.
        pickPicMulti(activity, maxCount, canTakePhoto, true);
    }

    public static void pickPicMulti(final Activity activity, int maxCount, final boolean canTakePhoto,
                                    boolean showSingleMediaType) {
        // Defaults the media set to images only.
        pickPicMulti(activity, maxCount, canTakePhoto, showSingleMediaType, MimeType.ofImage());
    }

    public static void pickPicMulti(final Activity activity, int maxCount, final boolean canTakePhoto,
                                    boolean showSingleMediaType, final Set<MimeType> mimeTypes) {
        // maxSelectablePerMediaType allows up to maxCount images but only 1 video when the mime
        // set mixes types. capture(canTakePhoto) adds a camera entry whose photo is stored through
        // the FileProvider authority in CaptureStrategy. forResult(103) returns the selection to
        // the activity under request code 103.
        Matisse.from(activity)
                .choose(mimeTypes)
                .theme(R.style.Matisse_Dracula)
                .showSingleMediaType(showSingleMediaType)
                .countable(true)
                .capture(canTakePhoto)
                .captureStrategy(
                        new CaptureStrategy(true, "com.torroria.ddgt.pro" +
                                "vider"))
                .maxSelectablePerMediaType(maxCount, 1)
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .originalEnable(true)
                .maxOriginalSize(10)
                .forResult(103);
    }

    /**
     * fragment选择图片多选
     *
     * @param fragment
     * @param maxCount
     * @param canTakePhoto
     */
    public static void pickPicMulti(final Fragment fragment, int maxCount, final boolean canTakePhoto) {
        // Defaults showSingleMediaType to true.
        pickPicMulti(fragment, maxCount, canTakePhoto, true);
    }

    public static void pickPicMulti(final Fragment fragment, int maxCount, final boolean canTakePhoto,
                                    boolean showSingleMediaType) {
        // Same configuration as the Activity image picker but rooted at the Fragment, so the
        // result arrives in the Fragment's onActivityResult, still under 103. The media set is
        // fixed to images.
        Matisse.from(fragment)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .showSingleMediaType(showSingleMediaType)
                .countable(true)
                .capture(canTakePhoto)
                .captureStrategy(
                        new CaptureStrategy(true, "com.torroria.ddgt.pro" +
                                "vider"))
                .maxSelectablePerMediaType(maxCount, 1)
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .originalEnable(true)
                .maxOriginalSize(10)
                .forResult(103);
    }

    /**
     * fragment选择（多选）
     *
     * @param fragment
     * @param maxCount
     * @param canTakePhoto
     * @param showSingleMediaType
     * @param mimeTypes
     */
    public static void pickPicMulti(final Fragment fragment, int maxCount, final boolean canTakePhoto, boolean showSingleMediaType, final Set<MimeType> mimeTypes) {
        // Fragment counterpart of the Activity overload that takes mimeTypes. The caller chooses
        // the media set, for example MimeType.ofAll() to mix images and videos, with videos still
        // capped at 1.
        Matisse.from(fragment)
                .choose(mimeTypes)
                .theme(R.style.Matisse_Dracula)
                .showSingleMediaType(showSingleMediaType)
                .countable(true)
                .capture(canTakePhoto)
                .captureStrategy(
                        new CaptureStrategy(true, "com.torroria.ddgt.pro" +
                                "vider"))
                .maxSelectablePerMediaType(maxCount, 1)
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .originalEnable(true)
                .maxOriginalSize(10)
                .forResult(103);
    }

    /*********************************Video选择**********************************************************************/
    /**
     * 视频多选
     *
     * @param activity
     * @param maxCount
     * @param isCapture
     */
    public static void pickVideoMulti(final Activity activity, final int maxCount, final boolean isCapture) {
        // Defaults showSingleMediaType to true.
        pickVideoMulti(activity, maxCount, isCapture, true);
    }

    /**
     * 视频多选
     *
     * @param activity
     * @param maxCount
     * @param isCapture
     * @param showSingleMediaType
     */
    public static void pickVideoMulti(final Activity activity, final int maxCount, final boolean isCapture,
                                      boolean showSingleMediaType) {
        // Unlike the image pickers, maxCount is applied to both media types, the original-size cap
        // is 1 instead of 10, and results come back under 102.
        Matisse.from(activity)
                .choose(MimeType.ofVideo())
                .theme(R.style.Matisse_Dracula)
                .showSingleMediaType(showSingleMediaType)
                .countable(true)
                .capture(isCapture)
                .captureStrategy(
                        new CaptureStrategy(true, "com.torroria.ddgt.pro" +
                                "vider"))
                .maxSelectablePerMediaType(maxCount, maxCount)
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .originalEnable(true)
                .maxOriginalSize(1)
                .forResult(102);
    }

    /**
     * @param fragment
     * @param maxCount
     * @param isCapture
     */
    public static void pickVideoMulti(final Fragment fragment, final int maxCount, final boolean isCapture) {
        // Defaults showSingleMediaType to true.
        pickVideoMulti(fragment, maxCount, isCapture, true);
    }

    public static void pickVideoMulti(final Fragment fragment, final int maxCount, final boolean isCapture,
                                      boolean showSingleMediaType) {
        // Fragment counterpart of the Activity video picker, with the same limits and request code
        // 102.
        Matisse.from(fragment)
                .choose(MimeType.ofVideo())
                .theme(R.style.Matisse_Dracula)
                .showSingleMediaType(showSingleMediaType)
                .countable(true)
                .capture(isCapture)
                .captureStrategy(
                        new CaptureStrategy(true, "com.torroria.ddgt.pro" +
                                "vider"))
                .maxSelectablePerMediaType(maxCount, maxCount)
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .originalEnable(true)
                .maxOriginalSize(1)
                .forResult(102);
    }

    /*****************************************activity调用相机拍照**********************************************************************/
    /**
     * 图片保存路径
     */
    public String showCameraAction(Object object) {
        // Accepts either an Activity or a support Fragment. Any other object, or a Fragment not
        // attached to an activity, returns an empty string without starting the camera.
        Activity activity = null;
        Activity context = null;
        Fragment fragment = null;
        if (object instanceof Activity) {
            activity = (Activity) object;
            context = activity;
        } else if (object instanceof Fragment) {
            fragment = (Fragment) object;
            context = fragment.getActivity();
        }
        if (context == null) return "";


        // The file is named by the current time in milliseconds under a temp folder on external
        // storage, giving a path like .../temp/<millis>.png.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".png");
        // Stored before launch so the path is still available when the result comes back.
        picFileFullName = file.getAbsolutePath();
        // Creates the temp folder when it is missing, so the output file has a directory to be
        // written into.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // 跳转到调用系统相机
        Uri uri = FileProvider.getUriForFile(context, "com.torroria.ddgt.pro" +
                "vider", file);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT tells the camera to write the full picture to that URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Starts from whichever component was passed, so that one receives onActivityResult with
        // request code 104.
        if (activity != null) {
            activity.startActivityForResult(intent, 104);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, 104);
        }
        // Returns the path right away, before the camera has written anything. The file holds a
        // picture only once the capture succeeds.
        return picFileFullName;
    }

    /**
     * 从手机相册选择
     */
    public static void choosePhone(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 103);
    }
}
