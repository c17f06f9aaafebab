/*
 * Wraps RxJava and RxBinding. It turns changes to one, two or three text fields into a combined
 * result pushed to a Consumer, for example to enable a button once the inputs are valid.
 * createObservable runs a source on the io scheduler and delivers its items on the Android main
 * thread. setCallBack emits a single value and then completes. rxCountDown emits a descending
 * counter on the main thread. The methods that subscribe return the Disposable, and the caller
 * must keep it and dispose it to stop the updates.
 */
package com.lorvelin.util;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 满足条件
 */


public class RxUtil {
    // 检测有一个EditText的有效性
    public static Disposable check1EditTextCompleted(@NonNull Function<? super CharSequence, ? extends Boolean> function,
                                              @NonNull Consumer<? super Boolean> subscribe,
                                              @NonNull TextView textView) {
        // A null view yields null instead of a Disposable, so callers must check the return value
        // before disposing it.
        if (textView == null) {
            return null;
        }
        // textChanges emits the current text as soon as it is subscribed, so the Consumer gets one
        // result immediately and then one after each edit.
        return RxTextView.textChanges(textView)
                .map(function)
                .subscribe(subscribe);
    }
    public static <R> Disposable check2EditTextCompleted(@NonNull BiFunction<? super CharSequence, ? super CharSequence,
            ? extends R> function,
                                              @NonNull Consumer<? super R> subscribe,
                                              @NonNull TextView... textView) {
        if (CheckUtil.checkArrayIsEmpty(textView)) {
            return null;
        }
        // combineLatest waits until every field has emitted once, which textChanges does on
        // subscription. It then recomputes the function from the latest text of all fields
        // whenever any one of them changes. Only the first two or three array entries are used.
        return Observable.combineLatest(RxTextView.textChanges(textView[0]),
                RxTextView.textChanges(textView[1]),
                function)
                .subscribe(subscribe);
    }
    public static <R> Disposable check3EditTextCompleted(@NonNull Function3<? super CharSequence, ? super CharSequence, ? super CharSequence, ? extends R> function,
                                              @NonNull Consumer<? super R> subscribe,
                                              @NonNull TextView... textView) {
        if (CheckUtil.checkArrayIsEmpty(textView)) {
            return null;
        }
        return Observable.combineLatest(RxTextView.textChanges(textView[0]),
                RxTextView.textChanges(textView[1]),
                RxTextView.textChanges(textView[2]),
                function)
                .subscribe(subscribe);
    }


    //observable
    public static <T> Disposable createObservable(@NonNull ObservableOnSubscribe<T> source,
                                                  @NonNull Consumer<T> consumer) {
        // The source runs on an io thread when this subscription is made, and the Consumer runs on
        // the main thread. No error handler is passed to subscribe.
        return Observable.create(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
    public static <T> Observable<T> createObservable(@NonNull ObservableOnSubscribe<T> subscribe) {
        Observable<T> observable = Observable.create(subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Nothing runs until the caller subscribes; each subscription runs the source once.
        return observable;
    }
    public static <T> void setCallBack(@NonNull ObservableEmitter<T> emitter, T value) {
        // The value is emitted before onComplete, because once onComplete has been called the
        // emitter drops any later onNext. A null emitter is ignored.
        if (emitter != null) {
            emitter.onNext(value);
            emitter.onComplete();
        }
    }

    public static Observable<Long> rxCountDown(long time,long delay,
                                               long period,TimeUnit timeUnit) {
        if (time < 0) {
            time = 0;
        }
        final long countTime = time;
        // The interval ticks 0, 1, 2 and so on after the initial delay. Each tick maps to
        // countTime - tick, and take(time + 1) stops after the tick that yields 0. For example,
        // time = 3 emits 3, 2, 1, 0 and then completes. A negative time is clamped to 0, which
        // emits just 0.
        return Observable.interval(delay, period, timeUnit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        return countTime - tick.intValue();
                    }
                })
                .take(time + 1);
    }
}
