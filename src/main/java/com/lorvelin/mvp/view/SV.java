/*
 * Declares what each MVP view offers its presenter: binding the presenter, a loading dialog,
 * toasts, access to the host activity and context, and destroyAllView for tearing every view down
 * at once.
 */
package com.lorvelin.mvp.view;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lorvelin.mvp.presenter.SP;

/**
 * 类描述：MVP View层
 *  实现方式有Activity、Fragment等 框架集合的所有方法有：
 *  加载Dialog，Toast提示，获取Activity，获取xxContext，以及处理特殊逻辑时销毁所有View
 */

public interface SV<P extends SP> {

    void setPresenter(P presenter);

    P getPresenter();

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void hideLoadingDialog();

    void showToast(String msg);

    // 获取宿主Activity
    AppCompatActivity getHostActivity();
    // 获取宿主的Context
    Context getHostContext();

    void destroyAllView();

}
