/*
 * Runs a payment for a PayModel passed as a parcelable intent extra, working through dialogs
 * rather than its own screen content. After the presenter loads data, showDialogByCheck picks the
 * next step: set a wallet password (after an identity check if needed), recharge, choose a pay
 * way, or hand the data to the main pay dialog. The pay dialog and the pay-way picker are created
 * lazily and kept in fields, and most dismiss paths end in finish(). An EventBus subscription,
 * registered in initToolbar and unregistered in destroyAllView, closes the activity on a payment
 * result and reloads data when bank cards or the pay password change.
 */
package com.torroria.ddgt.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.lorvelin.net.event.BaseEvent;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.pay.TorroRiaPay;
import com.torroria.ddgt.event.PayResultEvent;
import com.torroria.ddgt.event.BankCardEvent;
import com.torroria.ddgt.event.PayPasswordEvent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.widget.util.DialogUtil;
import com.lorvelin.util.EventBusUtil;
import com.scx.base.util.MoneyUtil;
import com.scx.base.util.NumberUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.authentication.AuthenticationMainActivity;
import com.torroria.ddgt.module.wallet.bank_card.AddBankCardActivity;
import com.torroria.ddgt.module.wallet.password.setting.SettingWalletPasswordActivity;
import com.torroria.ddgt.module.wallet.recharge_withdrawal.recharge.InputRechargeMoneyFActivity;
import com.torroria.ddgt.pay.base.PayBaseContract;
import com.torroria.ddgt.pay.contants.PayTypeCommon;
import com.torroria.ddgt.pay.dialog.PayCenterDialog;
import com.torroria.ddgt.pay.model.LianLianPayResultModel;
import com.torroria.ddgt.pay.way.PayCenterPayWayDialog;
import com.torroria.ddgt.pay.way.PayCenterWayAdapter;
import com.lorvelin.mvp.interface_.FragmentActivitySVP;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayCenterActivity extends BaseActivity<PayCenterContract.P>

        implements PayCenterContract.V,
        FragmentActivitySVP<PayBaseContract.V, PayBaseContract.P>,
        PayCenterDialog.OnPayDismissListener,
        DialogInterface.OnDismissListener,
        PayCenterPayWayDialog.PayWaySelectListener {
    /**
     * Read once in initToolbar; most getters below read it directly.
     */
    private PayModel mPayModel;
    private PayCenterDialog mPayCenterDialog;
    private PayCenterPayWayDialog mSelectPayWayDialog;

    /**
     * The model is read back with getParcelableExtra, so it travels as a Parcelable.
     */
    static public void enterPayCenter(Context context, PayModel payModel) {
        Intent intent = new Intent(context, PayCenterActivity.class);
        intent.putExtra("payModel", payModel);
        context.startActivity(intent);
    }

    private View mViewRoot;

    @Override
    protected int setLayoutResId() {
        return R.layout.pay_activity_pay_center;
    }

    @Override
    protected void initToolbar() {
        // The model is read and the subscription registered here so both are in place before
        // initView starts the data request.
        mPayModel = getIntent().getParcelableExtra("payModel");
        EventBusUtil.register(this);
        // A missing model only shows a toast and does not stop the flow.
        if (mPayModel == null) {
//      数据不存在
            showToast("支付数据不存在");
        }
        StatusBarUtil.immersive(getHostActivity());
    }

    @Override
    protected void initView() {
        // The presenter must be set before getData, which does nothing while getPresenter()
        // returns null.
        setPresenter(new PayCenterPresenter(this));
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof PayResultEvent) {
            // Every PayResultEvent finishes the activity, but only bank-card results are also
            // re-broadcast through TorroRiaPay; retCode stays "-1" unless the extra data is a
            // LianLianPayResultModel.
            if (((PayResultEvent) baseEvent).getPayWay() != null
                    && ((PayResultEvent) baseEvent).getPayWay()
                    == PayWay.BANK_CARD_PAY) {
                String retCode = "-1";
                if (((PayResultEvent) baseEvent).getExtraData() instanceof LianLianPayResultModel) {
                    retCode = ((LianLianPayResultModel) ((PayResultEvent) baseEvent).getExtraData()).getRet_code();
                }
                TorroRiaPay.sendBroadcast(PayWay.BANK_CARD_PAY,
                        getPayModel(),
                        ((PayResultEvent) baseEvent).isSuccess(),
                        retCode,
                        ((PayResultEvent) baseEvent).getMessage());
            }
            LogUtils.d("pay", "PayCenterActivity接收到支付结果通知了，准备finish activity");
            finish();
        } else if (baseEvent instanceof BankCardEvent) {
            // Bank card and password changes both reload the data and mark the picker so it
            // refreshes its list the next time it is used.
            getData();
            if (mSelectPayWayDialog != null) {
                mSelectPayWayDialog.setNeedToRefreshData(true);
            }
        } else if (baseEvent instanceof PayPasswordEvent) {
            getData();
            if (mSelectPayWayDialog != null) {
                mSelectPayWayDialog.setNeedToRefreshData(true);
            }
        }
    }

    @Override
    public void destroyAllView() {
        // Unregistering comes first so no event reaches the activity while its dialogs are being
        // torn down.
        EventBusUtil.unregister(this);
        if (mPayCenterDialog != null) {
            mPayCenterDialog.destroyAllView();
            mPayCenterDialog = null;
        }
        if (mSelectPayWayDialog != null) {
            mSelectPayWayDialog.destroyAllView();
            mSelectPayWayDialog = null;
        }
        super.destroyAllView();
    }

    private void getData() {
        if (getPresenter() != null) {
            showLoadingDialog(null);
            getPresenter().getData();
        }
    }

    @Override
    public PayModel getPayModel() {
        return mPayModel;
    }

    @Override
    public boolean isSupportWeChatPay() {
        return mPayModel.isSupportWeChatPay();
    }

    @Override
    public boolean isSupportAliPay() {
        return mPayModel.isSupportAliPay();
    }

    @Override
    public double getMoney() {
        return mPayModel.getMoney();
    }


    @Override
    public void getDataResult(boolean success, Object obj) {
        // On success the loaded data goes to the dialog chooser; on failure the message is
        // toasted, passed to the pay dialog (which is created if needed), and the activity
        // finishes.
        if (success) {
            showDialogByCheck(obj + "");
        } else {
            showToast(obj + "");
            getPayCenterDialog().getDataResult(false, obj);
            onDismiss();
        }
    }

    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }

    private void showDialogByCheck(String data) {
        if (mPayModel != null) {
            // Checks run in order: no pay password goes to checkIsAuth; TYPE_4 with too little
            // balance goes to recharge; an earlier failure about limits or balance opens the
            // picker; CZ_DGT opens the picker; anything else goes to the main dialog.
            if (getPresenter().checkHasPayPassword()) {
                if (mPayModel.getPayTypeForYLGJ() != null
                        && PayTypeForYLGJ.TYPE_4.getYlgjPayType() ==
                        mPayModel.getPayTypeForYLGJ().getYlgjPayType()
                        && !getPresenter().hasBalanceAndBiggerThanGoodsMoney()) {
                    doRechargeDialog();
                } else if (mPayModel instanceof PayResultModel
                        && !StringUtil.isEmpty(((PayResultModel) mPayModel).getPayFailedReason())) {
                    // Matching is by substring on the failure reason, so a reason such as "余额不足"
                    // opens the picker, and any other reason falls through to the main dialog.
                    if (((PayResultModel) mPayModel).getPayFailedReason().contains("金额超限")
                            || ((PayResultModel) mPayModel).getPayFailedReason().contains("余额不足")
                            || ((PayResultModel) mPayModel).getPayFailedReason().contains("支付限额")) {
                        showSelectPayWayDialog();
                        if (PayTypeCommon.CZ_DGT.equals(mPayModel.getPayTypeStr())) {
                            // For CZ_DGT the activity replaces the default picker listeners, so a
                            // selection starts payment directly and dismissal finishes instead of
                            // reopening the pay dialog; touches outside are ignored.
                            mSelectPayWayDialog.setCanceledOnTouchOutside(false);
                            mSelectPayWayDialog.setPayWaySelectListener(this);
                            mSelectPayWayDialog.setOnDismissListener(this);
                        }
                    } else {
                        getPayCenterDialog().getDataResult(true, data);
                    }
                } else if (PayTypeCommon.CZ_DGT.equals(mPayModel.getPayTypeStr())) {
                    showSelectPayWayDialog();
                    mSelectPayWayDialog.setCanceledOnTouchOutside(false);
                    mSelectPayWayDialog.setPayWaySelectListener(this);
                    mSelectPayWayDialog.setOnDismissListener(this);
                } else {
                    getPayCenterDialog().getDataResult(true, data);
                }
            } else {
                checkIsAuth();
            }
        }
    }

    @Override
    public PayCenterDialog getPayCenterDialog() {
        // The dialog is built on the first call and takes the presenter then, so the presenter has
        // to exist before this is first called.
        if (mPayCenterDialog == null) {
            mPayCenterDialog = new PayCenterDialog(getHostActivity(), this, getPresenter());
            mPayCenterDialog.setOnPayDismissListener(this);
        }
        return mPayCenterDialog;
    }

    @Override
    public void setView(PayCenterWayAdapter.Bean bean) {
        getPayCenterDialog().setView(bean);
    }

    @Override
    public String getInputPayPassword() {
        return getPayCenterDialog().getInputPayPassword();
    }

    @Override
    public void showSelectPayWayDialog() {
        // The picker is built once with default listeners: a selection goes to the pay dialog and
        // dismissal shows it again. Later calls reuse that instance, including any listeners
        // replaced on the CZ_DGT paths.
        if (mSelectPayWayDialog == null) {
            mSelectPayWayDialog = new PayCenterPayWayDialog(getHostActivity());
            mSelectPayWayDialog.setPayWaySelectListener(getPayCenterDialog());
            mSelectPayWayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getPayCenterDialog().show();
                }
            });
        }

        // A model that is not a PayResultModel clears the reason so no earlier text is shown.
        if (mPayModel instanceof PayResultModel) {
//      获取失败原因,提示用户
            mSelectPayWayDialog.setPayFailedReason(((PayResultModel) mPayModel).getPayFailedReason());
        } else {
            mSelectPayWayDialog.setPayFailedReason(null);
        }

        mSelectPayWayDialog.show();
    }

    private void checkIsAuth() {
        // Authenticated users go straight to the password prompt; everyone else is first asked to
        // complete their profile.
        if (LoginUserHelper.isAuthentication()) {
            showSettingPayPasswordDialog();
        } else {
            DialogUtil.showDialog(getHostActivity(), "温馨提示",
                    "你尚未完善你的资料", "暂不完善", "立即完善", false, false, 0,
                    new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Index 1 is the second action, "立即完善"; either button then finishes
                            // the activity.
                            if (index == 1) {
                                checkIsAuthIntent();
                            }
                            onDismiss();
                        }
                    });
        }
    }

    private void checkIsAuthIntent() {
        // Authentication is checked again at click time.
        if (LoginUserHelper.isAuthentication()) {
            showSettingPayPasswordDialog();
        } else {
//      到实名认证
            AuthenticationMainActivity.start(getHostContext());
        }
    }

    private void showSettingPayPasswordDialog() {
        DialogUtil.showDialog(getHostActivity(), "提示", "请先设置钱包密码",
                "稍后设置", "去设置", false, false, 0,
                new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Only the second action opens the settings screen, and either choice
                        // finishes this activity.
                        if (index == 1) {
//        跳转到设置页面
                            SettingWalletPasswordActivity.start(getHostContext(), SettingWalletPasswordActivity.TYPE_SET);
                        }
                        onDismiss();
                    }
                });
    }

    @Override
    public void showPayPasswordIsWrongDialog() {
        DialogUtil.showDialogTitle(getHostActivity(),
                StringUtils.getString(R.string.reminder_of_pay_password_is_not_right),
                "重新输入", "忘记密码",
                new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Only the second action, "忘记密码", is acted on here.
                        if (index == 1) {
                            doForgetPayPasswordFunction();
                        }
                    }
                });
    }

    @Override
    public void doForgetPayPasswordFunction() {
        // With a bank card on file the user can modify the password; otherwise they are sent to
        // add a card first.
        if (!CheckUtil.checkListIsEmpty(getPresenter().getBankList())) {
            SettingWalletPasswordActivity
                    .start(getHostContext(), SettingWalletPasswordActivity.TYPE_MODIFY);
        } else {
            startActivity(new Intent(this, AddBankCardActivity.class));
        }
    }

    @Override
    public void doRechargeDialog() {
        DialogUtil.showDialogTitle(getHostActivity(), "您的余额不足，请前往充值",
                "取消", "立即充值", new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (index == 1) {
                            // The pay screen is left before the recharge screen opens.
                            onBackPressed();
                            InputRechargeMoneyFActivity.start(getHostContext());
                        }
                    }
                });
    }


    @Override
    public PayType getPayType() {
        return mPayModel.getPayType();
    }

    @Override
    public String getMoneyString() {
        // The amount is passed through NumberUtil.replacesSientificE and then
        // MoneyUtil.formatToStringUp, both with two places.
        return MoneyUtil.formatToStringUp(NumberUtil.replacesSientificE(getMoney(), 2), 2);
    }

    @Override
    public boolean isSupportPocketMoneyPay() {
        return mPayModel.isSupportPocketMoneyPay();
    }

    @Override
    public boolean isSupportBankCardPay() {
        return mPayModel.isSupportBankCardPay();
    }

    @Override
    public boolean showCost() {
        return mPayModel.isShowCost();
    }

    @Override
    public int getCostCurrentCount() {
        return mPayModel.getCostCurrentCount();
    }

    @Override
    public int getCostBiggerCount() {
        // Zero in the model means no limit was given and falls back to 5; for example 0 gives 5
        // and 3 gives 3.
        return mPayModel.getCostBiggerCount() == 0 ? 5 : mPayModel.getCostBiggerCount();
    }

    @Override
    public String getPayTypeStr() {
        return mPayModel.getPayTypeStr();
    }

    @Override
    public String getOrderId() {
        return mPayModel.getOrderId();
    }

    @Override
    public void onPayWaySelect(PayCenterWayAdapter.Bean bean, int position) {
        getPresenter().setSelectPayWayModel(bean);
        getPresenter().startPay();
    }

    @Override
    public PayBaseContract.P getHostPresenter() {
        return getPresenter();
    }

    @Override
    public PayBaseContract.V getHostView() {
        return this;
    }
}
