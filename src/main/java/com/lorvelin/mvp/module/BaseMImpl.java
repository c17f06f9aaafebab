/*
 * Base model that lazily creates one NetImpl and sends service creation and request execution
 * through it; destroyAllTask releases that Net.
 */
package com.lorvelin.mvp.module;

import com.lorvelin.net.Net;
import com.lorvelin.net.NetImpl;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * desc  : 基础的Module
 */
public class BaseMImpl implements SM {
    private Net mNetImpl;

    protected <T> T createService(Class<T> service) {
        return getNet().createService(service);
    }

    protected <T> void doHttp(Observable<T> http, Observer<T> subscribe) {
        getNet().doHttp(http, subscribe);
    }

    /**
     * 获取Net,如其为null则初始化
     */
    @Override
    public Net getNet() {
        if (mNetImpl == null) {
            mNetImpl = new NetImpl();
        }
        return mNetImpl;
    }

    /**
     * 销毁所有任务
     */
    @Override
    public void destroyAllTask() {
        if (mNetImpl != null) {
            mNetImpl.destroy();
        }
        // Cleared even when already null, so a later getNet call builds a fresh NetImpl instead of
        // reusing the destroyed one.
        mNetImpl = null;
    }

}
