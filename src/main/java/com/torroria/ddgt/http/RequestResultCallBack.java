package com.torroria.ddgt.http;

/**
 * Only onResult must be implemented; the other hooks do nothing by default.
 */
public abstract class RequestResultCallBack<T> {
    public void onStart() {

    }

    /**
     * On failure, success is false, result is null and tag carries the error message.
     */
    public abstract void onResult(boolean success, T result,Object tag);

    /**
     * 在处理onError之前先调用此方法进行异常拦截
     *
     * @param t
     * @param msg
     * @return true 代表不需要工具类继续操作
     */
    public boolean onError(Throwable t, String msg) {
        return false;
    }

    public void onComplete() {

    }
}
