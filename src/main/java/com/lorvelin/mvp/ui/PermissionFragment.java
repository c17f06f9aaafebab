package com.lorvelin.mvp.ui;

import com.lorvelin.mvp.presenter.SP;

/**
 * desc  : 带运行时权限提示的 Fragment
 * 权限被拒绝时由子类以 showPermissionDialog() 提示用户去设置中开启
 */
public abstract class PermissionFragment<P extends SP> extends MVPFragment<P> {

    /**
     * 权限被拒绝后的提示
     *
     * @param message 提示文字
     */
    public abstract void showPermissionDialog(String message);
}
