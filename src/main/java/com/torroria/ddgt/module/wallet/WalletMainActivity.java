/*
 * Main wallet screen: it shows the balance and a fixed menu of wallet actions, and routes to
 * bank-card management, recharge, withdrawal and wallet details. Wallet info is fetched again on
 * each onResume, after a 300 ms delay, and the presenter pushes the balance and recharge text back
 * through setBalanceText and setRechargeText. The bank-card entry and every menu action are gated
 * by checkAndShowSetPasswordDialog, which reads state that WalletMainPresenter caches from the
 * last successful fetch; until that fetch succeeds the gate shows the set-password dialog instead.
 */
package com.torroria.ddgt.module.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.torroria.ddgt.entity.NormalListBean;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.public_use.NormalResourceListHolder;
import com.torroria.ddgt.module.wallet.bank_card.BankCardListActivity;
import com.torroria.ddgt.module.wallet.password.setting.SettingWalletPasswordActivity;
import com.torroria.ddgt.module.wallet.recharge_withdrawal.recharge.InputRechargeMoneyFActivity;
import com.torroria.ddgt.module.wallet.recharge_withdrawal.withdrawal.InputWithDrawalMoneyActivity;
import com.torroria.ddgt.module.wallet.wallet_detail.WalletDetailListFragment;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.util.DialogUtil;

/**
 * 描述：我的钱包
 */

public class WalletMainActivity extends BaseActivity<WalletMainContract.P> implements WalletMainContract.V {


    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.balance)
    TextView tvBalance;
    /**
     * Last balance text received, passed to the withdrawal screen; it falls back to "0.00" when
     * the server sends nothing.
     */
    private String balance = "0.00";
    /**
     * Default notice passed to the withdrawal screen, replaced by the server's text once wallet
     * info arrives.
     */
    private String rechargeText = "提交申请后1个工作日到账,具体时间以实际到账时间为准";

    private BItemView mHolder;
    private CommonAdapter<NormalListBean> mAdapter;

    public static void start(Context ctx) {
        if (ctx == null) return;
        ActivityUtil.startActivity(ctx, WalletMainActivity.class);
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
        toolbar.setTitle("我的钱包");

    }


    @Override
    protected void initView() {
        setPresenter(new WalletMainPresenter(this));
        initRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume shows the updated balance after returning from recharge,
        // withdrawal or password screens.
        getWalletInfo();
    }

    @Override
    public void destroyAllView() {
        // The adapter is destroyed and the holder dropped before the base class tears down the
        // remaining views.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        super.destroyAllView();
    }

    @OnClick(R.id.bank_card_manage)
    void onClick(View v) {
        // Stops here and shows the password prompt if the wallet state check fails.
        if (!checkAndShowSetPasswordDialog()) return;
        //银行卡管理
        BankCardListActivity.start(getHostContext());
    }

    private void initRv() {
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mHolder = new NormalResourceListHolder(null, null,true);
        // Menu rows come from NormalListBean.createWalletData(), and the click handler below
        // routes on their text.
        mAdapter = new CommonAdapter<NormalListBean>(getHostActivity(), NormalListBean.createWalletData(), mHolder);
        mAdapter.setOnItemClickListener(new OnItemClickListener<NormalListBean, RViewHolder<NormalListBean>>() {
            @Override
            public void onItemClick(View itemView, RViewHolder<NormalListBean> holder, NormalListBean bean, int position) {
                // The gate is checked before the switch, so every menu row, including ones with no
                // action, can show the prompt.
                if (!checkAndShowSetPasswordDialog()) return;
                // Routing matches the exact display text; a row with any other text does nothing.
                switch (bean.getText()) {
                    case "充值":
                        InputRechargeMoneyFActivity.start(getHostContext());
                        break;
                    case "提现":
                        showWithDrawalDialog();
                        break;
                    case "钱包明细":
                        addFragmentBottomAnimation(WalletDetailListFragment.newInstance());
                        break;
                    default:
                        break;
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    private void showWithDrawalDialog() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("提现到银行卡")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Passes the recharge notice and balance last received; index 1 selects
                        // WITHDRAWAL_WE_CHAT and any other index selects WITHDRAWAL_BANK_CARD.
                        InputWithDrawalMoneyActivity.start(getHostContext(), rechargeText, balance,index == 1 ? InputWithDrawalMoneyActivity.WITHDRAWAL_WE_CHAT : InputWithDrawalMoneyActivity.WITHDRAWAL_BANK_CARD);
                    }
                }).show();
    }

    private void getWalletInfo() {
        // The request is posted on the list view with a 300 ms delay, and skipped if the view is
        // not bound yet.
        if (mRv != null) {
            mRv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getPresenter() != null) {
                        getPresenter().getWalletInfo();
                    }
                }
            }, 300);
        }

    }

    private boolean checkAndShowSetPasswordDialog() {
        // True only when the presenter's cached wallet model has wallet state 1; it is false
        // before the first successful fetch.
        boolean hasBankCard = WalletMainPresenter.checkHasBankCard();
        if (!hasBankCard) {
            DialogUtil.showDialog(getHostActivity(), null, "请先设置钱包密码", "稍后设置", "去设置", true, false, 1, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    // Index 1 is the "去设置" action, which opens password setup in TYPE_SET mode;
                    // "稍后设置" only closes the dialog.
                    if (index == 1) {
                        SettingWalletPasswordActivity.start(getHostContext(), SettingWalletPasswordActivity.TYPE_SET);
                    }
                }
            });
            return false;
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setBalanceText(String str) {
        if (tvBalance != null) {
            // A null or empty value shows "0.00"; otherwise the value is stored and shown, for
            // example "12.50" as "余额（12.50元）".
            if (!StringUtil.isEmpty(str)) {
                balance = str;
                tvBalance.setText("余额（" + str + "元）");
            } else {
                tvBalance.setText("余额（0.00元）");
                balance = "0.00";
            }
        }
    }

    @Override
    public void setRechargeText(String str) {
        rechargeText = str;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_wallet_main;
    }
}
