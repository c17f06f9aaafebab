/*
 * Shows the user's bound bank cards as a list whose last row is a freshly constructed blank bean,
 * which serves as the add-card entry. The presenter fetches the cards, and getBankCardListResult
 * appends the blank bean before handing the list to a CommonAdapter built with BankCardListHolder
 * and BankCardAddNewCardHolder. The list is fetched 300 ms after setup, again on every onResume,
 * and whenever a BankCardEvent arrives on the event bus. A tap on a bean with a null account
 * number opens AddBankCardActivity, and a tap on any other bean opens BankCardDetailActivity for
 * that card.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.BankCardEvent;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.wallet.WalletMainPresenter;
import com.torroria.ddgt.module.wallet.password.setting.SettingWalletPasswordActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class BankCardListActivity extends BaseActivity<BankCardContract.P> implements BankCardContract.V {

    /**
     * A null context makes this a no-op instead of a crash.
     */
    public static void start(Context context) {
        if(context==null){
            return;
        }
        ActivityUtil.startActivity(context,BankCardListActivity.class);
    }

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    @BindView(R.id.rv)
    RecyclerView mRv;

    private BItemView mHolder;
    private BItemView mEmptyHolder;
    private CommonAdapter<BindBankCardModel.BankDataBean> mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bank_card_list;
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
        toolbar.setTitle("银行卡");
    }

    @Override
    protected void initView() {
        // The presenter must be set before getBankList runs, because getBankList skips the request
        // while getPresenter() is null.
        setPresenter(new BankCardListPresenter(this));
        initRv();
        if (mRv != null) {
            // The delayed fetch runs 300 ms later on the RecyclerView's message queue. Because
            // onResume also fetches, a first display can send two requests.
            mRv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBankList();
                }
            }, 300);
        }
    }

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SELECT = 1;

    @Override
    protected void onResume() {
        super.onResume();
       getBankList();
    }
    @Override
    public void destroyAllView() {
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        mEmptyHolder = null;
        super.destroyAllView();
    }

    private void initRv() {
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mHolder = new BankCardListHolder(null, null);
        mEmptyHolder = new BankCardAddNewCardHolder(null, null);
        // mHolder draws real cards, and mEmptyHolder is the second holder registered with the
        // adapter.
        mAdapter = new CommonAdapter<>(getHostActivity(), mHolder, mEmptyHolder);
        // The adapter's own empty view is switched off because a successful result always adds at
        // least the blank bean, so the list is never empty.
        mAdapter.setAllowShowEmptyView(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener<BindBankCardModel.BankDataBean, RViewHolder<BindBankCardModel.BankDataBean>>() {
            @Override
            public void onItemClick(View view, RViewHolder<BindBankCardModel.BankDataBean> holder, BindBankCardModel.BankDataBean bean, int position) {
                if (bean == null) {
                    return;
                }
                // A null account number marks the appended blank row. It opens the add-card screen
                // instead of a detail page.
                if (bean.getAccountNumber() == null) {
                    startActivity(new Intent(BankCardListActivity.this, AddBankCardActivity.class));
                } else {
                    BankCardDetailActivity.start(BankCardListActivity.this, bean);
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    private void getBankList() {
        if (getPresenter() != null) {
            getPresenter().getBankCardList();
        }
    }

    private boolean checkAndShowSetPasswordDialog() {
        // Returns what WalletMainPresenter.checkHasBankCard() reports. When that is false, a
        // two-button dialog appears that is dismissed on either button, and only the button at
        // index 1 opens SettingWalletPasswordActivity in TYPE_SET mode.
        boolean hasPw = WalletMainPresenter.checkHasBankCard();
        if (!hasPw) {
            DialogUtil.showDialog(getHostActivity(), null, "请先设置钱包密码", "稍后设置", "去设置", true, false,
                    1, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            if (index == 1) {
                                SettingWalletPasswordActivity.start(getHostContext(), SettingWalletPasswordActivity.TYPE_SET);
                            }
                        }
                    });
        }
        return hasPw;
    }

    @Override
    public void getBankCardListResult(boolean suc, List<BindBankCardModel.BankDataBean> bankList, Object error) {
        // A null adapter means the view has been torn down, so the result is dropped.
        if (mAdapter != null) {
            if (suc) {
                // On success a null list becomes an empty one. The blank bean is then added in
                // place, so two cards give three rows with the add row last, and no cards give a
                // single add row.
                if (bankList == null) {
                    bankList = new ArrayList<>();
                }
                BindBankCardModel.BankDataBean emptyBankData = new BindBankCardModel.BankDataBean();
                bankList.add(emptyBankData);
                mAdapter.setData(bankList);
            } else {
                // On failure the adapter shows its network-error state, with the error converted
                // to text.
                mAdapter.onNetWorkError(null, error + "");
            }
        }

    }

    public void selectAddNewBankCardAction() {
        startActivity(new Intent(this, AddBankCardActivity.class));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Only a BankCardEvent triggers a refetch. Every event is still passed to the base class
        // first.
        if(event  instanceof BankCardEvent){
            getBankList();
        }
    }
}
