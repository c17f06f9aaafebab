/*
 * Lets the user take a photo or pick an album image, then uploads it through the OSS controller
 * and reports the result to a subclass and to the view. selectPicture records the action code and
 * opens a two-item menu. The menu requests permission on the host and launches the camera or
 * album. onActivityResult then compresses camera shots before uploadPicture sends the file under a
 * random UUID name. mAction and fileName carry state between these steps, and mIsUploading blocks
 * a new selection while an upload runs.
 */
package com.torroria.ddgt.module.select_picture;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.http.alioss.OssM;
import com.torroria.ddgt.util.AlbumPickerUtil;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.LogUtils;
import com.lorvelin.util.PermissionUtil;
import com.lorvelin.widget.util.DialogUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Subclasses implement onUploadResult to consume the uploaded picture's result string. The host
 * must be a FragmentActivity or a support Fragment for either menu item to launch anything.
 */
public abstract class SelectPicturePresenter<V extends SelectPictureContract.V> extends BasePImpl<V> implements SelectPictureContract.P {

    private static final String TAG = SelectPicturePresenter.class.getSimpleName();
    /**
     * Set before compression or upload starts. Cleared when the upload callback finishes or the
     * file to upload is missing.
     */
    private boolean mIsUploading;
    protected int mAction;
    /**
     * Path of the camera output returned by showCameraAction. It must remain set until the 104
     * result arrives and reads it back.
     */
    protected String fileName;
    /**
     * Any object other than a FragmentActivity or a support Fragment makes both menu choices do
     * nothing.
     */
    protected Object mHost;

    public SelectPicturePresenter(V v, Object host) {
        super(v);
        this.mHost = host;
    }

    protected OssM getOssController() {
        // The controller is created lazily once and cached under the key OSS, so later calls reuse
        // the same instance.
        if (getMImpl("OSS") == null) {
            putMImpl(new OssM(getContext()), "OSS");
        }
        return (OssM) getMImpl("OSS");
    }

    @Override
    public void selectPicture(int action) {
        // While an upload runs the menu is not shown. mAction keeps the running upload's value,
        // which that upload's callback reads.
        if (this.mIsUploading) {
            showToast("图片正在上传，请稍后再试");
            showLoadingDialog("正在上传...");
            return;
        }
        this.mAction = action;
        showMenuDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果不成功时直接返回
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 相册选择回调
            case 103:
                // Only the first returned path is uploaded. An empty result stops here without
                // changing the uploading flag.
                List<String> selectedPaths = Matisse.obtainPathResult(data);
                if (CheckUtil.checkListIsEmpty(selectedPaths)) {
                    return;
                }
                // Album images go straight to upload and skip the compression step used for camera
                // shots.
                uploadPicture(selectedPaths.get(0));
                break;
            // 拍照回调
            case 104:
                // fileName is set only when the camera was launched from this presenter's menu. If
                // the file does not exist, no shot was saved.
                if (CheckUtil.checkFileExits(fileName)) {
                    showLoadingDialog("正在上传...");
                    // The flag is raised before compression, so a new selection is refused while
                    // compression runs.
                    setIsUploading(true);
                    getOssController().getCompressObservable(new File(fileName))
                            .subscribe(new BaseResponse<File>() {
                                @Override
                                public void onNext(File file) {
                                    if (CheckUtil.checkFileExits(file)) {
                                        uploadPicture(file.getAbsolutePath());
                                    }
                                }

                                @Override
                                public boolean onFailure() {
                                    // 压缩失败时上传原图
                                    uploadPicture(fileName);
                                    return true;
                                }
                            });
                } else {
                    // 如果取消拍照，关闭上传并提示拍照失败
                    setIsUploading(false);
                    showToast("相册更新失败:__:" + requestCode + "__:" + resultCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传照片并回调结果
     */
    private void uploadPicture(String fileName) {
        // A missing path also clears the uploading flag, so the user can pick again.
        if (!CheckUtil.checkFileExits(fileName)) {
            LogUtils.e(TAG, "上传图片路径不存在");
            setIsUploading(false);
            return;
        }
        showLoadingDialog("正在上传...");
        setIsUploading(true);
        // Every upload gets a fresh random UUID as its remote name, so repeated uploads of one
        // file get separate names.
        getOssController().uploadFileToAliyun(UUID.randomUUID().toString(), fileName, new RequestResultCallBack<String>() {
            @Override
            public void onResult(boolean isSuccess, String result, Object extras) {
                hideLoadingDialog();
                if (isSuccess) {
                    // The subclass hook runs only on success and before the view update. On
                    // failure the view gets false together with whatever result the controller
                    // passed.
                    onUploadResult(mAction, result);
                    showToast("图片上传成功");
                    // The view may be gone by the time the upload finishes, hence the null check.
                    if (getV() != null) {
                        getV().showPicture(mAction, true, result,extras);
                    }
                } else {
                    showToast("图片上传失败");
                    if (getV() != null) {
                        getV().showPicture(mAction, false, result,extras);
                    }
                }
                // Cleared last, after the subclass and view have been notified.
                setIsUploading(false);
            }
        });
    }

    protected abstract void onUploadResult(int action, String picUrl);

    protected void showMenuDialog() {
        // Position 0 is the camera and position 1 the album. Each requests its permission on the
        // host and launches only if the permission is granted.
        DialogUtil.showMenuDialog(getContext(), new String[]{"拍照", "从相册中选取"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int position) {
                FragmentActivity hostActivity = null;
                Fragment hostFragment = null;
                if (hostIsFragmentActivity()) {
                    hostActivity = (FragmentActivity) mHost;
                } else if (hostIsFragment()) {
                    hostFragment = (Fragment) mHost;
                }
                switch (position) {
                    case 0:
                        if (hostActivity != null) {
                            // hostActivity is assigned on more than one path, so it is copied into
                            // a final local for the anonymous Consumer to capture.
                            FragmentActivity finalHostActivity = hostActivity;
                            PermissionUtil.cameraStorageRequest(hostActivity, new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        // Stores the upcoming photo's path so the 104 result in
                                        // onActivityResult can find and upload it.
                                        fileName = new AlbumPickerUtil().showCameraAction(finalHostActivity);
                                    }
                                }
                            });
                        } else if (hostFragment != null) {
                            Fragment finalHostFragment = hostFragment;
                            PermissionUtil.cameraStorageRequest(hostFragment, new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        fileName = new AlbumPickerUtil().showCameraAction(finalHostFragment);
                                    }
                                }
                            });
                        }
                        break;
                    case 1:
                        if (hostActivity != null) {
                            FragmentActivity finalHostActivity = hostActivity;
                            PermissionUtil.storageRequest(hostActivity, new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        AlbumPickerUtil.pickPicMulti(finalHostActivity, 1, false, true, MimeType.ofImageNoGif());
                                    }
                                }
                            });
                        } else if (hostFragment != null) {
                            Fragment finalHostFragment = hostFragment;
                            PermissionUtil.storageRequest(hostFragment, new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        AlbumPickerUtil.pickPicMulti(finalHostFragment, 1, false, true, MimeType.ofImageNoGif());
                                    }
                                }
                            });
                        }
                        break;
                }
                // The dialog is dismissed for every position, including when the host matched
                // neither type.
                di.dismiss();
            }
        });
    }

    private void setIsUploading(boolean uploading) {
        mIsUploading = uploading;
    }

    protected boolean hostIsFragmentActivity() {
        return mHost instanceof FragmentActivity;
    }

    protected boolean hostIsFragment() {
        return mHost instanceof Fragment;
    }

    @Override
    public void destroy() {
        // Clears the host reference and the per-selection state before the base class cleanup
        // runs.
        mHost = null;
        mAction = 0;
        fileName = null;
        super.destroy();
    }
}
