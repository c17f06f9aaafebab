/*
 * Base activity for the view layer: onCreate registers EventBus when useEventBus returns true,
 * inflates the layout the subclass names, binds views with ButterKnife, then calls initToolbar and
 * initView. It holds the presenter passed to setPresenter and forwards loading requests to the
 * subclass-supplied LoadingDialog and toasts to ToastUtil. onDestroy first destroys the presenter,
 * then tears down the empty view, the EventBus registration, the view bindings, the loading dialog
 * and the window's view references.
 */
package com.lorvelin.mvp.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvelin.mvp.interface_.EmptyView;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.ToastUtil;
import com.lorvelin.util.ViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc  : SV 基类Activity
 *
 */
public abstract class MVPActivity<P extends SP> extends StackActivity implements SV {

    /**
     * 是否使用了EventBus，如果使用了子类必须在subscribeEvent()中做相应处理
     *
     * @return False
     */
    public boolean useEventBus() {
        // Consulted both at registration in onCreate and at unregistration, so an override must
        // return the same value for the activity's whole life.
        return false;
    }

    private Unbinder mUnBinder;
    //业务逻辑操作层(Presenter层) ,Presenter已作封装处理不会内存泄漏,但是判空时要注意调用P时浏览层已销毁的情况
    private P mPresenter;
    protected LoadingDialog mLoadingDialog;
    protected EmptyView mEmptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //eventbus
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
        //layout
        int layoutId = setLayoutResId();
        // A non-positive id means the subclass gave no layout; it is rejected with
        // IllegalArgumentException before any view binding happens.
        if (layoutId > 0) {
            setContentView(layoutId);
        } else {
            throw new IllegalArgumentException(this.getClass().getName() + " onCreate() filed layoutId must set in child");
        }
        //bind view
        mUnBinder = ButterKnife.bind(this, this);

        // 设置toolbar
        initToolbar();

        // 初始化控件
        initView();
    }

    /**
     * 初始化工具栏
     */
    protected abstract void initToolbar();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 子类返回页面的layout布局
     */
    protected abstract int setLayoutResId();

    @Override
    protected void onDestroy() {
        // presenter.destroy runs while views and bindings are still intact, and super.onDestroy
        // runs last.
        destroyAllTask();
        destroyAllView();
        super.onDestroy();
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
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public Context getHostContext() {
        // Returns the base context, not the activity itself; use getHostActivity where an activity
        // is needed.
        return this.getBaseContext();
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void showLoadingDialog(final String loadText) {
        // Posted through runOnUiThread so a presenter can call it from a background thread;
        // getLoadingDialog is resolved when the runnable runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getLoadingDialog().showLoading(loadText);
            }
        });
    }

    @Override
    public void hideLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getLoadingDialog().hideLoading();
            }
        });
    }

    @Override
    public void showToast(String toastText) {
        ToastUtil.show(toastText);
    }

    @Override
    public void destroyAllView() {
        destroyEmptyView();

        unregisterEventBus();

        unBinder();

        // Acts on the mLoadingDialog field only; getLoadingDialog is not called here.
        destroyLoadingDialog();

        // Runs last, after bindings and the empty view are released, over the whole window's decor
        // view.
        ViewUtil.unbindReferences(getWindow().getDecorView());
    }

    public void destroyAllTask() {
        if (mPresenter != null) {
            mPresenter.destroy();
            // Nulled so a repeated destroyAllTask does nothing and getPresenter returns null
            // afterwards.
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
     * 销毁多状态页
     */
    private void destroyEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.detachView();
            mEmptyView = null;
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

    protected abstract LoadingDialog getLoadingDialog();

    /**
     * 销毁等待框
     */
    private void destroyLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.destroyLoading();
            mLoadingDialog = null;
        }
    }

    protected void emptyViewAttachAndShowLoading(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        getEmptyView().attachView(viewGroup);
        getEmptyView().showLoading(true);
    }

    protected void emptyViewAttachAndShowLoading(int viewGroupId) {
        // mRootView comes from the superclass; when it is null the call is ignored, and the id has
        // to name a ViewGroup because the lookup result is cast to one.
        if (mRootView == null) {
            return;
        }
        getEmptyView().attachView((ViewGroup) mRootView.findViewById(viewGroupId));
        getEmptyView().showLoading(true);
    }

    protected abstract EmptyView getEmptyView();
}
