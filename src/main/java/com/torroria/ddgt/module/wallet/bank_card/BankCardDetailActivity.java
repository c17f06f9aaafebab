/*
 * Shows one bound bank card and lets the user unbind it. The card arrives through start as a
 * Serializable extra, is read in initView and shown with its bank name, its number from
 * getMatcherAccountNumber4 and a bank icon. The toolbar's more button opens an action sheet, and
 * choosing unbind asks for the password in CheckPasswordFragment. The password and the account
 * number then go to BankUnBindingPresenter, and a successful result closes the screen.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.actionsheet.ActionSheet;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.bank_card.UnBindingBody;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.wallet.password.CheckPasswordFragment;
import com.torroria.ddgt.module.wallet.password.forget.PasswordForgetAuthActivity;
import com.torroria.ddgt.util.BankUtils;
import com.lorvelin.util.StatusBarUtil;

public class BankCardDetailActivity extends BaseActivity<BankUnBindingContract.P> implements BankUnBindingContract.V {


    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;

    /**
     * Null if the intent had no extra; setData and the unbind path both skip their work in that
     * case.
     */
    private BindBankCardModel.BankDataBean cardInfo;
    public static void start(Context context, BindBankCardModel.BankDataBean bean) {
        Intent intent = new Intent(context, BankCardDetailActivity.class);
        // The key must match the one read in initData.
        intent.putExtra("bankcard", (java.io.Serializable) bean);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bank_card_info;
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
        toolbar.addRightImageButton(R.drawable.icon_more_black, R.layout.layout_right)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRelieve();
                    }
                });
    }

    @Override
    protected void initView() {
        setPresenter(new BankUnBindingPresenter(this));
        // initData must run before setData, which reads cardInfo.
        initData();
        setData();
    }

    private void setData() {
        if (cardInfo != null){
            tvBankName.setText(cardInfo.getBankName());
            tvBankCardNumber.setText(cardInfo.getMatcherAccountNumber4());
            ivLogo.setImageDrawable(BankUtils.getBankIcon(this,cardInfo.getBankName()));
        }
    }

    private void initData() {
        cardInfo = (BindBankCardModel.BankDataBean) getIntent().getSerializableExtra("bankcard");
    }

    private void showRelieve() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("解绑银行卡")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(final ActionSheet actionSheet, int index) {
                        actionSheet.dismiss();
                        // checkPassword runs 1000 ms after the dismiss call, posted on this
                        // thread's looper, rather than straight away.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkPassword();
                            }
                        }, 1000);
                    }
                }).show();
    }

    private void checkPassword() {
        CheckPasswordFragment fragment = CheckPasswordFragment.newInstance(2);
        fragment.setOnDismissListener(new CheckPasswordFragment.DismissListener() {
            @Override
            public void onDismiss(String pass) {
                if (getPresenter() != null && cardInfo != null) {
                    UnBindingBody body = new UnBindingBody();
                    // The request carries the card's full account number, not the displayed text,
                    // together with the password entered.
                    body.setBankNo(cardInfo.getAccountNumber());
                    body.setPassword(pass);
                    getPresenter().unBindingBankCard(body);
                }
            }

            @Override
            public void onForget() {
                // This screen is not finished, so it stays underneath the reset flow.
                PasswordForgetAuthActivity.start(getHostContext());
            }
        });
        addFragmentBottomAnimation(fragment);

    }

    @Override
    public void onUnBindingBankResult(boolean isSuccess, Object obj) {
        if (isSuccess) {
            showToast("解除绑定成功!");
            finish();
        }
    }

}
