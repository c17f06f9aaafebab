/*
 * Base fragment for the view layer: EventBus is registered in onAttach and unregistered in
 * onDetach, onCreateView wraps the subclass layout in a FrameLayout and binds views to it, and
 * onActivityCreated runs initToolbar, initView, initPrepare and lazyLoad. Visibility hints and
 * readiness flags decide when lazyLoadData runs once and when onVisible or onInvisible run
 * afterwards. Loading dialogs are passed to the host when it is an MVPActivity, and onDestroy
 * destroys the presenter before releasing views and references.
 */
package com.lorvelin.mvp.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvelin.mvp.R;
import com.lorvelin.mvp.interface_.EmptyView;
import com.lorvelin.mvp.interface_.FragmentActivitySVP;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.ToastUtil;
import com.lorvelin.util.ViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc  : SV 基类Fragment
 */
public abstract class MVPFragment<P extends SP> extends StackFragment implements SV {
    /**
     * 是否开启EventBus
     *
     * @return
     */
    public boolean useEventBus() {
        return false;
    }

    protected Unbinder mUnBinder;
    //业务逻辑操作层(Presenter层) ,Presenter已作封装处理不会内存泄漏,但是判空时要注意调用P时浏览层已销毁的情况
    private P mPresenter;

    //fragment与actviity通信的接口
    protected FragmentActivitySVP<SV, SP> mFragmentActivityShip;

    /**
     * True from the first onResume until onDestroy; nothing in this class clears it on pause.
     */
    protected boolean isActive = false;
    /**
     * isPrepared becomes true in onActivityCreated, isVisible follows setUserVisibleHint, and
     * isFirst guards the single lazyLoadData call; lazyLoad reads all three.
     */
    private boolean isPrepared; // 标志位，标志已经初始化完成
    private boolean isFirst = true;
    private boolean isVisible; // 是否对用户可见

    protected EmptyView mEmptyView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //eventbus
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
        // Only a host implementing FragmentActivitySVP gets linked; otherwise
        // mFragmentActivityShip stays null, so its users must check it.
        if (context instanceof FragmentActivitySVP) {
            mFragmentActivityShip = (FragmentActivitySVP) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //layout
        int layoutId = setLayoutResId();
        if (layoutId <= 0) {
            throw new IllegalArgumentException(this.getClass().getName() + " onCreate() filed layoutId must set in child");
        }
        // Inflated with container supplying layout params but not attached, because the content is
        // added to the wrapping FrameLayout instead.
        View contentView = LayoutInflater.from(getHostContext()).inflate(layoutId, container, false);

        mRootView = new FrameLayout(getHostActivity());
        // The wrapper gets the fixed FragmentContainerId, and ButterKnife binds against the
        // wrapper, so bound ids are found inside the inflated content.
        mRootView.setId(R.id.FragmentContainerId);

        mRootView.addView(contentView);
        //bind view
        mUnBinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set before initView and lazyLoad so a visibility hint that arrived earlier can trigger
        // loading now.
        isPrepared = true;

        // 设置toolbar
        initToolbar(mRootView);

        // 初始化控件
        initView(mRootView);

        initPrepare();
        lazyLoad();
    }

    /**
     * 初始化布局
     */
    protected abstract void initToolbar(View rootView);

    /**
     * 初始化控件
     */
    protected abstract void initView(View rootView);

    /**
     * 子类返回页面的layout布局
     */
    @LayoutRes
    protected abstract int setLayoutResId();

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    /**
     * Fragment 初始化
     */
    protected void initPrepare() {
    }

    /**
     * Fragment 懒加载
     */
    protected void lazyLoad() {
        // Example: a pager sets the hint to true before the view exists, so lazyLoad does nothing;
        // onActivityCreated then finds both flags true and runs lazyLoadData, clearing isFirst.
        // Swiping away calls onInvisible, and coming back calls onVisible instead of reloading.
        // Unless setUserVisibleHint(true) is called, isVisible stays false and neither hook runs.
        if (isPrepared && isVisible && isFirst) {
            lazyLoadData();
            isFirst = false;
        } else if (isPrepared && isVisible) {
            onVisible();
        }
    }

    /**
     * Fragment 懒加载 此方法仅会执行一次
     */
    protected void lazyLoadData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad is reentered on every visible hint, while onInvisible fires on every hidden
        // hint, including ones that arrive before the view exists.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * Fragment 可见时调
     */
    protected void onVisible() {
    }

    /**
     * Fragment 不可见式调用
     */
    protected void onInvisible() {
    }

    @Override
    public void onDestroy() {
        isActive = false;

        // Presenter first, then view teardown, then super; isActive is cleared before any of it.
        destroyAllTask();
        destroyAllView();
        ViewUtil.fixHuaWeiMemoryLeak();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Unregistered here rather than in onDestroy to mirror the registration in onAttach.
        unregisterEventBus();
        super.onDetach();
    }

    @Override
    public Context getHostContext() {
        // Null while the fragment is not attached.
        return this.getContext();
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return (AppCompatActivity) this.getActivity();
    }

    @Override
    public void setPresenter(SP presenter) {
        mPresenter = (P) presenter;
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void showLoadingDialog(String loadText) {
        // Without an MVPActivity host the request is dropped; an MVPActivity host then posts it to
        // the UI thread.
        if (getHostActivity() != null && getHostActivity() instanceof MVPActivity) {
            ((MVPActivity) getHostActivity()).showLoadingDialog(loadText);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (getHostActivity() != null && getHostActivity() instanceof MVPActivity) {
            ((MVPActivity) getHostActivity()).hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String toastText) {
        ToastUtil.show(toastText);
    }

    @Override
    public void destroyAllView() {
        unBinder();

        // The wrapper's references are released and the field nulled, so
        // emptyViewAttachAndShowLoading(int) does nothing afterwards.
        ViewUtil.unbindReferences(mRootView);
        mRootView = null;

        mFragmentActivityShip = null;

        if (mEmptyView != null) {
            mEmptyView.detachView();
            mEmptyView = null;
        }
    }

    public void destroyAllTask() {
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
    }

    /**
     * 解绑
     */
    private void unBinder() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    /**
     * 取消EventBus订阅
     */
    private void unregisterEventBus() {
        if (useEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    /**
     * 订阅事件
     *
     * @param baseEvent baseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(BaseEvent baseEvent) {
    }

    protected void emptyViewAttachAndShowLoading(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        getEmptyView().attachView(viewGroup);
        getEmptyView().showLoading(true);
    }

    protected void emptyViewAttachAndShowLoading(int viewGroupId) {
        // Ignored before onCreateView or after destroyAllView, since mRootView is null then; the
        // found view is cast to ViewGroup.
        if (mRootView == null) {
            return;
        }
        getEmptyView().attachView((ViewGroup) mRootView.findViewById(viewGroupId));
        getEmptyView().showLoading(true);
    }

    protected abstract EmptyView getEmptyView();
}
