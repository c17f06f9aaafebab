/*
 * Wraps Retrofit with a Gson converter and an RxJava2 call adapter, so callers build service
 * interfaces and run their Observables on the io scheduler with results delivered on the Android
 * main thread. One Retrofit is shared by all instances and is built lazily on first use from the
 * static interceptor, while each instance keeps its own CompositeDisposable. Call setInterceptor
 * before the first createService, since it only clears the cached Retrofit. destroy() disposes
 * what this instance has tracked.
 */
package com.lorvelin.net;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import config.APIConfig;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * desc  : Net的实现, Retrofit(Gson + RxJava2) 请求 APIConfig.BASE_URL
 * 每个 P / M 一个实例, destroy() 时取消它发起的所有请求
 */
public class NetImpl implements Net {
    /**
     * 所有实例共用一个Retrofit
     */
    private static Retrofit sRetrofit;
    /**
     * 加到每个请求上的拦截器 (App 启动时设置)
     */
    private static Interceptor sInterceptor;

    /**
     * Holds the observers passed to doHttp (when they are Disposable) plus anything given to
     * addSubscribe; clear() in destroy disposes them all and leaves the container usable again.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public NetImpl() {
    }

    /**
     * 设置公共拦截器, 须在第一个请求之前调用
     */
    public static synchronized void setInterceptor(Interceptor interceptor) {
        sInterceptor = interceptor;
        // Dropping the cached Retrofit makes the next getRetrofit rebuild the client with the new
        // interceptor; services created earlier stay on the old client.
        sRetrofit = null;
    }

    /**
     * Synchronized on the class together with setInterceptor, so two threads creating their first
     * service build only one Retrofit.
     */
    private static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS);
            if (sInterceptor != null) {
                client.addInterceptor(sInterceptor);
            }
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(APIConfig.BASE_URL)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    @Override
    public <T> T createService(Class<T> service) {
        return getRetrofit().create(service);
    }

    @Override
    public <T> void doHttp(Observable<T> http, Observer<T> subscribe) {
        if (http == null || subscribe == null) {
            return;
        }
        http.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        // Only Disposable observers, such as ResourceObserver subclasses like SimpleNextObserver,
        // can be tracked; a plain Observer is not cancelled by destroy().
        if (subscribe instanceof Disposable) {
            addSubscribe((Disposable) subscribe);
        }
    }

    @Override
    public void addSubscribe(Disposable disposable) {
        if (disposable != null) {
            mDisposables.add(disposable);
        }
    }

    @Override
    public void destroy() {
        mDisposables.clear();
    }
}
