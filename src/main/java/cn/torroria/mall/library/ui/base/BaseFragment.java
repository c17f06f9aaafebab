/*
 * Gives the mall screens a shared lifecycle: onCreateView inflates the subclass layout,
 * onViewCreated then calls afterCreate, and onDestroyView disposes every request that bind()
 * registered. bind() runs work on the io scheduler, delivers results on the main thread and
 * records each subscription, so results stop arriving once the view is gone.
 */
package cn.torroria.mall.library.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.torroria.mall.library.api.MallService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The mall screens' base: inflates getLayoutId(), then afterCreate(); bind() runs a request off the main
 * thread, answers on it, and drops it when the view goes. Shown as a dialog, or in a container as a page.
 */
public abstract class BaseFragment extends DialogFragment {

    private View mRootView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private MallService mMallService;

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself; container is
        // null when the fragment is shown as a dialog.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // clear() rather than dispose(): it ends the current requests but keeps the container
        // usable, so a view created again later can still register new ones.
        mDisposables.clear();
        super.onDestroyView();
    }

    protected View bindView(int id) {
        return mRootView.findViewById(id);
    }

    protected <T> Observable<T> bind(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mDisposables.add(disposable);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable throwable) throws Exception {
                        // a failed request is passed on to the caller
                        System.out.println("mall request failed: " + throwable);
                        // The error is logged and re-emitted unchanged, so every subscriber needs
                        // an error callback; RxJava treats a missing one as an unhandled error.
                        return Observable.error(throwable);
                    }
                });
    }

    protected MallService getMallService() {
        // MallConfig is read on this first call, and a later init does not change the service this
        // fragment already holds.
        if (mMallService == null) {
            mMallService = MallService.create();
        }
        return mMallService;
    }
}
