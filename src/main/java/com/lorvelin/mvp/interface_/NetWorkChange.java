/*
 * Callbacks for network state changes and for network errors with a tip.
 */
package com.lorvelin.mvp.interface_;

/**
 * desc  : 网络状态变化与网络请求出错的回调
 */
public interface NetWorkChange {
    void onNetWorkChanged();

    void onNetWorkError(Throwable e, String errorTip);
}
