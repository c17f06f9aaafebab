/*
 * Base presenter that holds its view only through a weak reference, owns a lazily created Net for
 * services and requests, and keeps a lazily created MHelper registry of models. The network
 * helpers and the UI helpers first check that the view is still reachable; the network ones throw
 * when it is gone, and the UI ones do nothing. destroy releases the Net, destroys every stored
 * model through the helper and drops the view reference, after which getV and getContext return
 * null.
 */
package com.lorvelin.mvp.presenter;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.lorvelin.mvp.R;
import com.lorvelin.mvp.module.MHelper;
import com.lorvelin.mvp.module.SM;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.net.Net;
import com.lorvelin.net.NetImpl;
import com.lorvelin.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.lang.ref.WeakReference;

/**
 * desc  : 基础的Presenter模型
 */
public class BasePImpl<V extends SV> implements SP {
    public static final String TAG = "BasePImpl";

    /**
     * 弱引用
     */
    private WeakReference<V> mWeakV;
    private Net mNetImpl;
    private MHelper mMHelper;

    /**
     * 构造器中传入V视图,初始化Model
     */
    public BasePImpl(V view) {
        // The view is held weakly so the presenter does not keep a finished Activity or Fragment
        // alive; every view access goes through getV.
        mWeakV = new WeakReference<>(view);
        getNet();
        // Runs inside this constructor, so a subclass override executes before that subclass's own
        // field initializers and constructor body.
        init();
    }

    protected void init() {
    }

    /**
     * 获得M助手
     */
    protected MHelper getMHelper() {
        //M助手也是延迟加载，没有必要在构造器中初始化
        if (mMHelper == null) {
            mMHelper = new MHelper();
            //设定重用的Tag,主要为了用户在M和P间便捷绑定使用
            mMHelper.bindTag(getClass().getName());
        }
        return mMHelper;
    }

    public <T> T createService(Class<T> api) {
        // Requests are refused once the view is unreachable; after destroy mWeakV is null, so this
        // throws.
        if (getV() == null) {
            throw new IllegalArgumentException(getClass().getName() + " v not be null");
        }
        return getNet().createService(api);
    }

    public <T> void doHttp(Observable<T> http, Observer<T> subscribe) {
        if (getV() == null) {
            throw new IllegalArgumentException(getClass().getName() + " v not be null");
        }
        getNet().doHttp(http, subscribe);
    }

    /**
     * 保存一个与P绑定的 M 在其他地方调用getBindMImpl()可方便获得当前M关联
     * 注意与putMImpl() 方法的区别
     *
     * @param mImpl
     * @param <M>
     */
    public <M extends SM> void putBindMImpl(M mImpl) {
        if (getMHelper() != null) {
            getMHelper().putBindImpl(mImpl);
        }
    }

    /**
     * 获取一个与当前P绑定的 M 注意与getMImpl() 方法的区别
     *
     * @param <M>
     * @return
     */
    public <M extends SM> M getBindMImpl() {
        return getMHelper() != null ? getMHelper().<M>getBindImpl() : null;
    }

    /**
     * 保存一个M
     */
    public <M extends SM> void putMImpl(M mImpl, Object key) {
        if (getMHelper() != null) {
            // A null key makes MHelper fall back to the bound class-name key, so this then behaves
            // like putBindMImpl.
            getMHelper().putImpl(key, mImpl);
        }
    }

    /**
     * 获取一个M , 注意与getBindMImpl() 方法的区别
     *
     * @param key key not be null
     */
    public <M extends SM> M getMImpl(Object key) {
        // Returns null when nothing has been stored yet, because MHelper returns null for an empty
        // map.
        return getMHelper() != null ? getMHelper().<M>getImpl(key) : null;
    }

    /**
     * 获取Net 如其为null则初始化
     */
    @Override
    public Net getNet() {
        if (mNetImpl == null) {
            mNetImpl = new NetImpl();
        }
        return mNetImpl;
    }

    /**
     * 获取上下文
     */
    @Override
    public Context getContext() {
        // Resolves to the view's host activity, which the retry dialog uses as its context; null
        // once the view is collected or destroy has run.
        return getV() != null ? getV().getHostActivity() : null;
    }

    /**
     * 销毁所有任务
     */
    @Override
    public void destroy() {
        if (mNetImpl != null) {
            mNetImpl.destroy();
        }
        // Fields are nulled after release so a second destroy skips them; a getNet call afterwards
        // would build a new NetImpl.
        mNetImpl = null;
        if (mMHelper != null) {
            mMHelper.onDestroy();
        }
        mMHelper = null;
        mWeakV = null;
    }

    /**
     * 获得 View
     */
    protected V getV() {
        return mWeakV != null ? mWeakV.get() : null;
    }

    /**
     * 显示等待框(带默认文字)
     */
    protected void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * 显示等待框
     *
     * @param loadText
     */
    protected void showLoadingDialog(String loadText) {
        if (getV() != null) {
            getV().showLoadingDialog(loadText);
        }
    }

    /**
     * 隐藏等待框
     */
    protected void hideLoadingDialog() {
        if (getV() != null) {
            getV().hideLoadingDialog();
        }
    }

    /**
     * 弹出一个Toast
     *
     * @param text text
     */
    protected void showToast(String text) {
        if (getV() != null) {
            getV().showToast(text);
        }
    }


    /**
     * Show one retry dialog
     *
     * @param title
     * @param message
     * @param firstActionText  first action.some actions like agree or retry
     * @param secondActionText second action.some actions like cancel
     * @param clickAction      click action
     */
    protected void showRetryDialog(String title, String message, String firstActionText, String secondActionText
            , boolean cancelable, boolean canceledOnTouchOutside, final QMUIDialogAction.ActionListener clickAction) {
        // Returns without showing anything when the view is gone, since the dialog builder needs a
        // live context.
        if (getContext() == null) {
            return;
        }
        final QMUIDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);

        // Each button is added only when its text is non-empty; both listeners dismiss the dialog
        // before forwarding to clickAction with the button index, so callers need not dismiss it
        // themselves.
        if (!StringUtil.isEmpty(firstActionText)) {
            builder.addAction(firstActionText, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (clickAction != null) {
                        clickAction.onClick(dialog, index);
                    }
                }
            });
        }

        if (!StringUtil.isEmpty(secondActionText)) {
            // The second button is added with QMUI's negative action property.
            builder.addAction(0, secondActionText, QMUIDialogAction.ACTION_PROP_NEGATIVE
                    , new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (clickAction != null) {
                                clickAction.onClick(dialog, index);
                            }
                        }
                    });
        }

        builder.create(R.style.QMUI_Dialog).show();
    }

}
