/*
 * Lets the user enter an amount and withdraw wallet funds to a bound bank card or to an authorised
 * WeChat account, chosen by the action passed to start. It is the view half of a presenter pair:
 * it asks WithDrawalPresenter to load cards or check the WeChat binding, and the answers come back
 * through the WithDrawalContract.V callbacks that set the payee label and avatar. Submitting runs
 * checkEditCompleted, a password dialog and a server password check. The entered password waits in
 * a field until checkPwdResult sends the request for the current action. A successful withdrawal
 * shows a toast and closes the screen.
 */
package com.torroria.ddgt.module.wallet.recharge_withdrawal.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.model.withdrawal.WXInfoResult;
import com.torroria.ddgt.model.withdrawal.WithdrawWxBody;
import com.torroria.ddgt.model.withdrawal.WxBindResult;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.wallet.bank_card.AddBankCardActivity;
import com.torroria.ddgt.module.wallet.bank_card.BindBankCardZhongJinFragment;
import com.torroria.ddgt.module.wallet.password.forget.PasswordForgetAuthActivity;
import com.torroria.ddgt.pay.model.WithDrawalRequestBody;
import com.torroria.ddgt.util.ActivityUtil;
import com.torroria.ddgt.util.BankUtils;
import com.torroria.ddgt.util.GlideUtil;
import com.torroria.ddgt.util.PickerViewUtil;
import com.torroria.ddgt.widget.InputPasswordDialog;
import com.torroria.ddgt.widget.PayPwdEditText;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.CustomEditText;
import com.lorvelin.widget.util.DialogUtil;

import java.util.List;

public class InputWithDrawalMoneyActivity extends BaseActivity<WithDrawalContract.P> implements WithDrawalContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.et_money)
    CustomEditText etMoney;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_all_withdrawal)
    TextView tvAllWithdrawal;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_withdrawal_name)
    TextView tvWithdrawalName;
    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView ivAvatar;
    /**
     * Balance text from the caller. initData replaces it with the "MONEY" extra, which can be
     * null, so setView and the all-withdrawal click both guard against null.
     */
    private String money = "0.00";
    /**
     * Overwritten in initData. If the intent has no "action" extra the value becomes
     * WITHDRAWAL_WE_CHAT, not this initial bank-card value.
     */
    int mWithdrawalAction = WITHDRAWAL_BANK_CARD;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    private String rechargeText;
    /**
     * Holds the password typed into the dialog from the moment it is sent to checkPwd until
     * checkPwdResult puts it into the withdrawal request.
     */
    private String password;

    /**
     * @param context  上下文
     * @param recharge [必传]
     * @param money    [必传]
     * @param action   [必传] WITHDRAWAL_WE_CHAT 微信  WITHDRAWAL_BANK_CARD 银行卡
     */
    public static void start(Context context, String recharge, String money, int action) {
        // A null context is ignored and nothing is started.
        if (context == null) {
            return;
        }
        // The extra keys "action", "rechargeText" and "MONEY" must match the keys that initData
        // reads.
        context.startActivity(ActivityUtil.createIntent(context, InputWithDrawalMoneyActivity.class)
                .putExtra("action", action)
                .putExtra("rechargeText", recharge)
                .putExtra("MONEY", money)
        );
    }


    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Generic title only. initView replaces it with a WeChat or bank-card title once the
        // action is known.
        toolbar.setTitle("提现");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_wallet_input_withdrawal_money;
    }

    @Override
    protected void initView() {
        setPresenter(new WithDrawalPresenter(this));
        // initData must run before setView, because setView reads the money and recharge text that
        // initData fills in.
        initData();
        setView();
        // An action other than the two constants leaves the generic title and labels in place and
        // loads nothing.
        switch (mWithdrawalAction) {
            case WITHDRAWAL_WE_CHAT:
                tvWithdrawalName.setText("微信");
                toolbar.setTitle("微信提现");
                tvBankName.setText("点击进行微信授权");
                // The presenter's answer arrives in checkHasWeChatResult, which either fills in
                // the account or opens the authorisation dialog.
                checkHasWeChatInfo();
                break;
            case WITHDRAWAL_BANK_CARD:
                tvWithdrawalName.setText("银行卡");
                toolbar.setTitle("银行卡提现");
                // Passing true delays the fetch by 300 ms; see getBindBankCardList.
                getBindBankCardList(true);
                break;
        }
    }

    /**
     * 检查是否绑定过微信信息
     */
    private void checkHasWeChatInfo() {
        getPresenter().checkHasWeChatInfo();
    }

    private void setView() {
        // A missing MONEY extra shows a zero balance instead of the text "null".
        if (money != null) {
            tvBalance.setText("当前余额:" + money);
        } else {
            tvBalance.setText("当前余额:0.00");
        }
        if (rechargeText != null) {
            tvRecharge.setText(rechargeText);
        }
    }

    private void initData() {
        money = getIntent().getStringExtra("MONEY");
        // The fallback is WeChat (0). A caller that wants the bank-card flow must pass
        // WITHDRAWAL_BANK_CARD explicitly.
        mWithdrawalAction = getIntent().getIntExtra("action", WITHDRAWAL_WE_CHAT);
        rechargeText = "" + getIntent().getStringExtra("rechargeText");
    }

    @OnClick({R.id.ll_select, R.id.tv_all_withdrawal, R.id.btn})
    void onViewClick(View view) {
        switch (view.getId()) {
            // 银行卡选择
            case R.id.ll_select:
                switch (mWithdrawalAction) {
                    case WITHDRAWAL_WE_CHAT:// 选中微信提现
                        // 如果已经授权过,那么就不再请求授权
                        if (mWxInfoData == null) {
                            showToWeChatAuthDialog();
                        }
                        break;
                    case WITHDRAWAL_BANK_CARD://选中银行卡提现
                        // The label shows the add-a-card prompt only after
                        // getBindBankCardListResult found no usable card, so the tap opens the
                        // add-card screen instead of an empty picker.
                        if (("请先添加银行卡").equals("" + tvBankName.getText())) {
                            selectAddNewBankCardAction();
                        } else {
                            showBankListDialog();
                        }
                        break;
                }
                break;
            // 全部提现
            case R.id.tv_all_withdrawal:
                if (money != null) {
                    // Fills the amount field with the full balance string, for example "128.50".
                    setBalaceEt(money);
                }
                break;
            // 验证
            case R.id.btn:
                if (checkEditCompleted()) {
                    showPasswordInput();
                }
                break;
        }
    }

    private void setBalaceEt(String s) {
        etMoney.setText(s);
        // Puts the cursor after the last character. For "128.50" the selection index is 6.
        etMoney.setSelection(s.length());
    }

    private void getBindBankCardList(boolean isShowLoading) {
        // When true, the fetch is posted 300 ms later on the toolbar. The retry path in
        // getBindBankCardListResult passes false so it fetches at once. Both paths skip the fetch
        // if the presenter is gone.
        if (isShowLoading) {
            if (toolbar != null) {
                toolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getPresenter() != null) {
                            getPresenter().getData();
                        }
                    }
                }, 300);
            }
        } else {
            if (getPresenter() != null) {
                getPresenter().getData();
            }
        }
    }

    /**
     * 检查编辑是否合法
     */
    private boolean checkEditCompleted() {
        // The label text is checked. In the WeChat flow the label holds the nickname or the
        // authorisation prompt, so authorisation itself is checked separately.
        if (("" + tvBankName.getText()).length() == 0) {
            // The checks run in order: empty label, then the add-a-card prompt, then missing
            // WeChat authorisation. Only the first failing one shows a toast. The amount is
            // checked later, in showPasswordInput.
            showToast("请选择付款银行");
        } else if (("请先添加银行卡").equals("" + tvBankName.getText())) {
            showToast("请先添加银行卡");
        } else if (mWithdrawalAction == WITHDRAWAL_WE_CHAT && mWxInfoData == null) {
            showToast("请先进行微信授权");
        } else {
            return true;
        }
        return false;
    }

    private void showBankListDialog() {
        if (getPresenter() == null) {
            return;
        }
        // The picker lists the presenter's bank-card list directly, so the positions it reports
        // match indexes in that list.
        PickerViewUtil.showPickerView(getHostActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The last position acts as the add-card choice, not a card. With three entries,
                // positions 0 and 1 select a card and position 2 opens AddBankCardActivity.
                if (options1 != getPresenter().getBindBankCardList().size() - 1) {
                    // 返回的分别是三个级别的选中位置
                    BindBankCardModel.BankDataBean bean = getPresenter().getBindBankCardList().get(options1);
                    getPresenter().setSelectModel(bean);
                    // The label is the bank name followed by the last four account digits.
                    // setSelectBankCardText later looks up the bank icon from this same text.
                    setSelectBankCardText(bean.getBankName() + bean.getAccountNumberLast4Number());
                } else {
                    selectAddNewBankCardAction();
                }
            }
        }, "请选择银行卡", getPresenter().getBindBankCardList());
    }

    @Override
    public void getBindBankCardListResult(boolean success, List<BindBankCardModel.BankDataBean> bankDataBeans, Object o) {
        if (success) {
            // A list of one entry or fewer counts as having no card to withdraw to, in line with
            // the picker using the last entry as the add-card choice.
            if (bankDataBeans.size() <= 1) {
                // 如果没有提现卡 那么就提示先添加银行卡
                setSelectBankCardText("请先添加银行卡");
            }
        } else {
            DialogUtil.showDialogRedTextTitle(getHostActivity(), "获取数据失败，是否重试？", "重试", false, false, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // Index 1 retries at once without the loading delay. Any other choice closes
                    // the screen, because the bank-card flow cannot go on without the card list.
                    if (index == 1) {
                        getBindBankCardList(false);
                    } else {
                        getHostActivity().finish();
                    }
                }
            });
        }
    }

    private void showToWeChatAuthDialog() {
        DialogUtil.showDialogRedTextTitle(getHostActivity(), "注意", "你将授权微信登录进行提现，一经确认暂不支持修改！", "取消", "确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Only index 1 starts the presenter's WeChat login. Every other choice just closes
                // the dialog, leaving mWxInfoData null, so the next tap on the payee row asks
                // again.
                if (index == 1) {
                    dialog.dismiss();
                    if (getPresenter() != null) {
                        getPresenter().onWechatLogin();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void theWalletWithdrawalResult(boolean success) {
        // A failed withdrawal does nothing here and the screen stays open.
        if (success) {
            showToast("提现成功");
            finish();
        }
    }

    @Override
    public void bindWxResult(boolean success, WxBindResult result) {
        if (success) {
            if (result.getData() != null) {
                // Shows the nickname and avatar from the bind response.
                tvBankName.setText(result.getData().getNickName());
                GlideUtil.loadPortrait(this, ivAvatar, result.getData().getAvatarUrl());
                // Only the openId is copied into the stored account, because
                // doWeChatWithdrawalAction reads nothing else from mWxInfoData. A successful
                // response without data leaves the state unchanged.
                mWxInfoData = new WXInfoResult.DataBean();
                mWxInfoData.setOpenId(result.getData().getOpenId());
            }
        } else {
            tvBankName.setText("点击进行微信授权");
        }
    }

    /**
     * Null until a WeChat account is known. Clicks, checkEditCompleted and
     * doWeChatWithdrawalAction all use it as the authorisation flag.
     */
    private WXInfoResult.DataBean mWxInfoData;

    @Override
    public void checkHasWeChatResult(boolean success, WXInfoResult result) {
        if (success) {
            // Any bindWXType other than 1 is treated as not bound: the authorisation dialog opens
            // and the label asks for authorisation.
            if (result.getBindWXType() != 1) {
                showToWeChatAuthDialog();
                tvBankName.setText("点击进行微信授权");
            } else {
                tvBankName.setText(result.getData().getNickName());
                GlideUtil.loadPortrait(this, ivAvatar, result.getData().getAvatarUrl());
                mWxInfoData = result.getData();
            }
        } else {
            showToWeChatAuthDialog();
            tvBankName.setText("点击进行微信授权");
        }
    }

    @Override
    public void checkPwdResult(boolean success, Object o) {
        // If the password check fails, nothing is sent and the stored password just stays in the
        // field.
        if (success) {
            // 密码准确无误才开始上传数据
            switch (mWithdrawalAction) {
                case WITHDRAWAL_WE_CHAT:
                    doWeChatWithdrawalAction(password);
                    break;
                case WITHDRAWAL_BANK_CARD:
                    if (getPresenter() != null) {
                        // An empty amount ends the flow silently here. showPasswordInput already
                        // blocks an empty field, and trimming can only turn whitespace-only input
                        // into empty.
                        if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                            return;
                        }
                        WithDrawalRequestBody body = new WithDrawalRequestBody();
                        // The card's account number, taken from the selection made in
                        // showBankListDialog, is sent as the bank card id.
                        body.setBankCardId(getPresenter().getSelectModel().getAccountNumber());
                        body.setAmount(etMoney.getText().toString().trim());
                        body.setPassword(password);
                        getPresenter().theWalletWithdrawal(body);
                    }
                    break;
            }
        }
    }

    @Override
    public void setSelectBankCardText(String bankCardText) {
        if (tvBankName != null) {
            // Null or empty text is ignored, so the current label and icon stay as they are.
            if (!StringUtil.isEmpty(bankCardText)) {
                tvBankName.setText(bankCardText);
                // Any real card label shows the bank icon matched from the label text. The
                // add-a-card prompt hides the avatar instead.
                if (!("请先添加银行卡").equals(bankCardText)) {
                    ivAvatar.setVisibility(View.VISIBLE);
                    ivAvatar.setImageDrawable(BankUtils.getBankIcon(getHostActivity(), bankCardText));
                } else {
                    ivAvatar.setVisibility(View.GONE);
                }
            }
        }
    }

    public void selectAddNewBankCardAction() {
        // 进入添加银行卡的界面
        startActivity(new Intent(this, AddBankCardActivity.class));
    }

    private void showPasswordInput() {
        final InputPasswordDialog mDialog = new InputPasswordDialog(this);
        String inputMoney = "" + etMoney.getText();
        // The amount is checked before the dialog opens, so an empty field never reaches the
        // password step.
        if (inputMoney.isEmpty()) {
            showToast("请输入提现金额");
            return;
        }
        mDialog.setMoney(inputMoney);
        mDialog.show();

        mDialog.setInputPasswordListener(new InputPasswordDialog.InputPasswordListener() {
            @Override
            public void onForgetListener() {
                mDialog.dismiss();
                // If the presenter's list holds more than one entry, the forgotten-password screen
                // opens. Otherwise, 400 ms later, a BindBankCardZhongJinFragment created with true
                // is added on top of this activity.
                if (getPresenter().getBindBankCardList().size() > 1) {
                    // 进入忘记密码 鉴定资料界面
                    PasswordForgetAuthActivity.start(getHostContext());

                }
                else {
                    if (toolbar != null) {
                        toolbar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addFragmentNormalAnimation(BindBankCardZhongJinFragment.newInstance(true));
                            }
                        }, 400);
                    }
                }

            }
        });
        mDialog.setFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String pwd) {
                mDialog.dismiss();
                if (getPresenter() != null) {
                    // The password is stored before checkPwd so that checkPwdResult can still
                    // reach it when the answer arrives.
                    password = pwd;
                    // The value "4" is passed to the presenter as the check type, and the result
                    // comes back through checkPwdResult.
                    getPresenter().checkPwd(pwd, "4");
                }
            }
        });
    }

    /**
     * 进行微信授权提现
     *
     * @param password 密码
     */
    private void doWeChatWithdrawalAction(String password) {
        // With no WeChat account stored, nothing is sent.
        if (mWxInfoData == null) {
            return;
        }
        WithdrawWxBody body = new WithdrawWxBody.Builder()
                .userId(LoginUserHelper.getUserId())
                .openId(mWxInfoData.getOpenId())
                .password(password)
                .amount(etMoney.getText().toString().trim())
                .apptype(LoginUserHelper.getUserPermission())
                .build();
        if (getPresenter() != null) {
            getPresenter().doWeChatWithdrawalAction(body);
        }
    }

    /**
     * The values of these two constants are both the "action" extra passed to start and the cases
     * checked across this class.
     */
    public static final int WITHDRAWAL_WE_CHAT = 0;// 微信
    public static final int WITHDRAWAL_BANK_CARD = 1;// 银行卡

    @Override
    protected void onRestart() {
        super.onRestart();
        // In the bank-card flow, coming back from another screen schedules a delayed refetch, so
        // cards added in screens opened from here are picked up. The first load runs in initView.
        switch (mWithdrawalAction) {
            case WITHDRAWAL_WE_CHAT:
                break;
            case WITHDRAWAL_BANK_CARD:
                getBindBankCardList(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the onViewClick handler through
        // InputWithDrawalMoneyActivity_ViewBinding after the base onCreate.
        ButterKnife.bind(this);
    }
}
