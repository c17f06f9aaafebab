package com.lorvelin.mvp.presenter;

import android.content.Context;

import com.lorvelin.net.Net;

/**
 * desc  : Presenter接口
 *      mvp中的Presenter层 SP 对应 S + P
 */
public interface SP {
    /**
     * 获取Net
     */
    Net getNet();

    /**
     * 获取mContext
     */
    Context getContext();

    /**
     * 销毁所有任务
     */
    void destroy();
}
