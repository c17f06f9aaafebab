/*
 * Base for observers that implement only onNext, with errors and completion ignored. As a
 * ResourceObserver it is Disposable, so NetImpl.doHttp tracks it.
 */
package com.lorvelin.util;

import io.reactivex.observers.ResourceObserver;

/**
 * 只关心 onNext 的 Observer, 错误与完成时不做处理
 */
public abstract class SimpleNextObserver<T> extends ResourceObserver<T> {
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
