package com.lorvelin.mvp.ui;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.util.PermissionUtil;

import io.reactivex.functions.Consumer;

/**
 * desc  : 带运行时权限请求的 Activity
 * 权限被拒绝时由子类以 showPermissionDialog() 提示用户去设置中开启
 */
public abstract class PermissionActivity<P extends SP> extends MVPActivity<P> {

    /**
     * 权限被拒绝后的提示
     *
     * @param message 提示文字
     */
    public abstract void showPermissionDialog(String message);

    /**
     * 请求存储权限, 全部同意时 subscribe 收到 true
     */
    public void storageRequest(Consumer<Boolean> subscribe) {
        PermissionUtil.storageRequest(this, subscribe);
    }
}
