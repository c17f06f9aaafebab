package com.lorvelin.net;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * desc  : 网络请求接口
 */
public interface Net {
    /**
     * 创建Retrofit服务
     */
    <T> T createService(Class<T> service);

    /**
     * 执行请求 (io线程请求, 主线程回调)
     */
    <T> void doHttp(Observable<T> http, Observer<T> subscribe);

    /**
     * 保存一个任务, destroy()时一起取消
     */
    void addSubscribe(Disposable disposable);

    /**
     * 取消所有任务
     */
    void destroy();
}
