/*
 * Signs the logged-in user into the JMessage IM service. getIMAccount asks SystemConfigController
 * for the account data and keeps it in mIMData. A state of 1 leads to loginIM, and any other state
 * leads to registerIM. After registration returns code 0 or 898001, registerIM logs in and calls
 * updateIMState. The loading dialog shown by getIMAccount is hidden on a failed fetch, on other
 * registration codes, or in the login callback. destroy clears mIMData, so any later registerIM or
 * loginIM call returns early.
 */
package com.torroria.ddgt.module.main;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.torroria.mall.library.MallConfig;

import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ImAccount;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.public_use.SystemConfigController;
import com.lorvelin.mvp.presenter.BasePImpl;

/**
 * 商城，负责IM账户的获取、注册和登录
 */
public class MallPresenter extends BasePImpl<MallContract.V> implements MallContract.P {

    /**
     * Account, password and state from the last successful fetch. registerIM and loginIM read
     * their credentials from it, and both do nothing while it is null.
     */
    private ImAccount.DataBean mIMData;

    MallPresenter(MallContract.V view) {
        super(view);
        // Binds the model that getIMAccount and updateIMState cast to SystemConfigController. Both
        // methods skip their work when no model is bound.
        putBindMImpl(new SystemConfigController());
    }


    @Override
    public void getIMAccount() {
        // Does nothing when no user is logged in. This lets MallFragment call it from initView
        // before login and again after a LoginSuccessEvent.
        if (getBindMImpl() != null && LoginUserHelper.isLogin()) {
            showLoadingDialog();
            ((SystemConfigController) getBindMImpl()).getIMAccount(new RequestResultCallBack<ImAccount.DataBean>() {
                @Override
                public void onResult(boolean isSuccess, ImAccount.DataBean response, Object desc) {
                    if (!isSuccess) {
                        //获取IM账户失败,登录IM失败
                        hideLoadingDialog();
                        showRetryDialog("提示", "获取数据失败，是否重试？", "取消", "确定", false, false, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Index 1 is the second action, "确定". Choosing it repeats the
                                // whole fetch, and any other index does nothing here.
                                if (index == 1) {
                                    getIMAccount();
                                }
                            }
                        });
                    } else {
                        // The response is stored even when it is null. A null response ends the
                        // chain here, with neither login nor registration and without hiding the
                        // loading dialog.
                        mIMData = response;
                        if (mIMData != null) {
                            if (mIMData.getState() == 1) {
                                //已经注册过了 直接登陆
                                loginIM();
                            } else {
                                //未注册 去注册并登录
                                registerIM();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void registerIM() {
        if (mIMData == null) {
            return;
        }
        // Registers with the fetched credentials. The error code in the callback decides the next
        // step.
        JMessageClient.register(mIMData.getAccount(), mIMData.getPassword(), new BasicCallback() {
            @Override
            public void gotResult(int error_code, String error_message) {
                // Codes 0 and 898001 take the same path: log in, then update the account state on
                // the server. Any other code only logs and closes the loading dialog.
                if (error_code == 0) {
                    LogUtils.i("账号注册到极光成功，开始登陆IM和修改注册状态......");
                    //注册成功随即登录一下
                    loginIM();
                    //修改状态
                    updateIMState();
                } else if (error_code == 898001) {
                    LogUtils.i(error_code + "账号存在==" + error_message);
                    //账号已存在，直接登录
                    loginIM();
                    //修改状态
                    updateIMState();
                } else {
                    LogUtils.i(error_code + "账号注册失败==" + error_message);
                    hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void loginIM() {
        if (mIMData == null) {
            return;
        }
        // The callback does the same work whatever the error code. It logs the code, reads the
        // unread-message count and pushes it to MallConfig, then closes the loading dialog.
        JMessageClient.login(mIMData.getAccount(), mIMData.getPassword(), new BasicCallback() {
            @Override
            public void gotResult(int error_code, String error_message) {
                Logger.e(error_code + " 极光登陆 ==" + error_message);
                int count = JMessageClient.getAllUnReadMsgCount();
                LogUtils.e("allUnReadMsgCount = " + count);
                //通知消息数目变化
                MallConfig.get().notifyChangeMsgCount(count);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Asks the bound controller to update the IM account state. The callback ignores both success
     * and response.
     */
    private void updateIMState() {
        if (getBindMImpl() != null) {
            showLoadingDialog();
            ((SystemConfigController) getBindMImpl()).updateIMAccountState(new RequestResultCallBack<ResponseInfo>() {
                @Override
                public void onResult(boolean isOk, ResponseInfo response, Object desc) {
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Cleared before the base teardown, so any registerIM or loginIM call made afterwards
        // returns at its null check.
        mIMData = null;
        super.destroy();
    }
}
