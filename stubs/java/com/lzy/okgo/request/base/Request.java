/*
 * Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request), which no registry here
 * serves; see OkGo. execute() runs the call on the served OkHttp and reports every step of the
 * callback on the main thread: onStart, downloadProgress, onSuccess or onError, then onFinish.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String mUrl;
    private Object mTag;

    protected Request(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public Object getTag() {
        return mTag;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        mTag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final AbsCallback<T> callback) {
        final Request<T, R> self = this;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });
        okhttp3.Request request;
        try {
            request = generateRequest().tag(mTag).build();
        } catch (IllegalArgumentException e) {
            postError(callback, null, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    // Here any status outside 200–299 ends in onError. OkGo itself reports an
                    // error only for 404 and for codes of 500 and above, and converts the body for
                    // the rest.
                    if (!raw.isSuccessful()) {
                        postError(callback, raw, new IOException("HTTP " + raw.code() + " " + raw.message()));
                        return;
                    }
                    final T body = callback.convertResponse(raw);
                    final Response<T> response = Response.success(body, raw);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                            callback.onFinish();
                        }
                    });
                } catch (Throwable t) {
                    postError(callback, raw, t);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void postError(final AbsCallback<T> callback, okhttp3.Response raw, Throwable t) {
        final Response<T> response = Response.error(t, raw);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
