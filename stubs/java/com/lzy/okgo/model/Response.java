/*
 * Stand-in for OkGo's Response (com.lzy.okgo.model), which no registry here serves; see OkGo.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private T mBody;
    private Throwable mException;
    private okhttp3.Response mRaw;

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        Response<T> r = new Response<>();
        r.mBody = body;
        r.mRaw = raw;
        return r;
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response raw) {
        Response<T> r = new Response<>();
        r.mException = exception;
        r.mRaw = raw;
        return r;
    }

    public T body() {
        return mBody;
    }

    public Throwable getException() {
        return mException;
    }

    public boolean isSuccessful() {
        return mException == null;
    }

    public int code() {
        return mRaw == null ? -1 : mRaw.code();
    }
}
