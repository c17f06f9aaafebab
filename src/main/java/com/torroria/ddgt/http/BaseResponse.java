/*
 * Base RxJava observer for requests that passes lifecycle events to an optional
 * RequestResultCallBack and shows errors as toasts. Callers chain bindAction and bindCallBack
 * before subscribing, and subclasses supply onNext. The action string labels exceptions reported
 * to Bugly. onError maps HTTP and connection failures and timeouts to string resources, reports
 * any other exception, and then calls the callback's onResult(false), onError and onComplete.
 * Overriding onFailure to return true skips the toast and the report, but the callback is still
 * notified.
 */
package com.torroria.ddgt.http;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.torroria.ddgt.R;
import com.torroria.ddgt.app.App;
import com.torroria.ddgt.http.exception.RequestWrapperException;
import com.lorvelin.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.observers.ResourceObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public abstract class BaseResponse<T> extends ResourceObserver<T> {
    private String mAction;
    private RequestResultCallBack callBack;

    public BaseResponse() {
    }

    public BaseResponse(String action) {
        bindAction(action);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (callBack != null) {
            callBack.onStart();
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        // When this returns true, msg stays the raw exception message and is passed that way to
        // the callback.
        boolean isCatch = onFailure();
        if (!isCatch) {
            if (e instanceof HttpException) {
                msg = App.getInstance().getString(R.string.net_connect_error);
            } else if (e instanceof ConnectException) {
                msg = App.getInstance().getString(R.string.net_connect_error);
            } else if (e instanceof TimeoutException
                    || e instanceof SocketTimeoutException) {
                // request_timeout
                msg = App.getInstance().getString(R.string.net_timeout_error);
            } else {
                CrashReport.postCatchedException(new RequestWrapperException(mAction).initCause(e));
            }
            ToastUtil.show(msg);
        }
        if (callBack != null) {
            callBack.onResult(false, null, msg);
            callBack.onError(e, msg);
        }
        // Rx does not deliver onComplete after onError, so calling it here makes the callback's
        // completion hook run after failures too.
        onComplete();
    }

    @Override
    public void onComplete() {
        if (callBack != null) {
            callBack.onComplete();
        }
    }

    public BaseResponse<T> bindAction(String action) {
        this.mAction = action;
        return this;
    }

    public BaseResponse<T> bindCallBack(RequestResultCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * 在onError进行异常拦截提示
     *
     * @return true 代表不需要工具类继续操作
     */
    public boolean onFailure() {
        return false;
    }
}
