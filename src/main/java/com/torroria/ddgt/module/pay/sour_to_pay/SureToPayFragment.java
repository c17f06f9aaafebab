/*
 * Confirm-payment screen for recharge, order payment and oil-card payment. A static factory stores
 * the amount, type and order id in the arguments, and initView reads them back, creates the
 * presenter and loads the bound-card list after a short delay. The presenter calls back with the
 * list and the selected-card label, and the bank row either opens a picker over that list or
 * starts the add-card flow. The confirm button validates the label and password, then builds a
 * type-specific request body from the selected card and pushes the verification-code fragment. An
 * Apollo binder made in initView receives the payment-success event and is unbound in onDestroy.
 */
package com.torroria.ddgt.module.pay.sour_to_pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.pay.CheckVerifyCodeType;
import com.torroria.ddgt.module.pay.verify_code.CheckVerifyCodeFragment;
import com.torroria.ddgt.module.pay.verify_code.PayFromOrderGetCodeRequestBody;
import com.torroria.ddgt.module.pay.verify_code.RechargeGetCodeRequestBody;
import com.torroria.ddgt.module.pay.verify_code.oil.PayFromOilOrderGetCodeRequestBody;
import com.torroria.ddgt.module.wallet.bank_card.BindBankCardZhongJinFragment;
import com.torroria.ddgt.module.wallet.password.CheckPasswordFragment;
import com.torroria.ddgt.module.wallet.password.forget.PasswordForgetAuthActivity;
import com.torroria.ddgt.util.PickerViewUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.CustomEditText;
import com.lorvelin.widget.util.DialogUtil;

import java.util.List;

public class SureToPayFragment extends BaseFragment<SureToPayContract.P>
    implements SureToPayContract.V {
  @BindView(R.id.topBar)
  QMUITopBarLayout toolbar;
  @BindView(R.id.pay_money)
  TextView tvMoney;
  @BindView(R.id.pay_description)
  TextView tvDes;
  @BindView(R.id.pay_bank)
  TextView tvPayBank;
  @BindView(R.id.et_pay_password)
  CustomEditText etPayPassword;

  /**
   * Amount to pay, read from the arguments in initView, where a negative value closes the screen.
   * It is sent as its decimal string, e.g. 12.5 becomes "12.5".
   */
  private double mMoney;
  /**
   * Order id for order and oil payments; it is null for recharge, since newInstanceFromRecharge
   * passes null.
   */
  private String mOrderId;
  /**
   * Chooses the description text in setViewData and which request body doConfirmAction builds.
   */
  private CheckVerifyCodeType mCheckVerifyCodeType;

  // 从充值页面进入该页面
  public static SureToPayFragment newInstanceFromRecharge(double money) {
    return newInstance(money, CheckVerifyCodeType.TYPE_RECHARGE, null);
  }

  public static SureToPayFragment newInstanceFromOrderPay(double money, String orderId) {
    return newInstance(money, CheckVerifyCodeType.TYPE_PAY_FROM_ORDER, orderId);
  }

  public static SureToPayFragment newInstanceFromOilPay(double money, String orderId) {
    return newInstance(money, CheckVerifyCodeType.TYPE_OIL_TYPE, orderId);
  }

  /**
   * All three public factories pass through here, so initView can rely on the same argument keys
   * MONEY, TYPE and ORDER_ID.
   */
  private static SureToPayFragment newInstance(
      double money, CheckVerifyCodeType type, String orderId) {
    SureToPayFragment fragment = new SureToPayFragment();

    Bundle bundle = new Bundle();
    bundle.putDouble("MONEY", money);
    bundle.putSerializable("TYPE", type);
    bundle.putString("ORDER_ID", orderId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initToolbar(View view) {
    StatusBarUtil.darkMode(getHostActivity());
    StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
    toolbar
        .addLeftBackImageButton()
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                backFragment();
              }
            });
    toolbar.setTitle("确认支付");
  }

  /**
   * Binding made in initView that delivers Apollo events such as the one handled by
   * orderPaymentSuccess.
   */
  private ApolloBinder mBinder;

  @Override
  public void onDestroy() {
    // Releases the Apollo binding made in initView before the superclass teardown runs.
    mBinder.unbind();
    super.onDestroy();
  }

  @Override
  protected void initView(View view) {
    mBinder = Apollo.bind(this);
    // Without arguments the fields keep their defaults: mMoney is 0.0, so the negative check below
    // passes, and the type stays null.
    if ((getArguments() != null)) {
      mMoney = getArguments().getDouble("MONEY");
      mOrderId = getArguments().getString("ORDER_ID");
      mCheckVerifyCodeType = (CheckVerifyCodeType) getArguments().getSerializable("TYPE");
    }
    // The presenter is set before the amount check, so it exists even when the screen closes right
    // away.
    setPresenter(new SureToPayPresenter(this));
    // A negative amount closes the screen without loading cards; zero is allowed through.
    if (mMoney < 0) {
      backFragment();
      return;
    }
    setViewData();
    // The first load takes the 300 ms delayed path posted on the toolbar.
    getBindBankCardList(true);
  }

  @Override
  public void popOnResume(View resumeFragment) {
    super.popOnResume(resumeFragment);
    getBindBankCardList(true);
  }

  @OnClick({R.id.pay_bank, R.id.forgot_password, R.id.btn})
  void onClick(View v) {
    switch (v.getId()) {
      case R.id.pay_bank:
        // The presenter appends a new-card entry to every loaded list. When no real card comes
        // back, getBindBankCardListResult sets this placeholder label, so the tap goes to the
        // add-card flow instead of a picker that holds only that entry.
        if ("请先添加银行卡".equals(tvPayBank.getText() + "")) {
          selectAddNewBankCardAction();
        } else {
          showBankListDialog();
        }
        break;
      case R.id.forgot_password:
        // The presenter appends one new-card entry to every loaded list, so a size above 1 means
        // at least one real card is bound.
        if (getPresenter().getBindBankCardList() != null
            && getPresenter().getBindBankCardList().size() > 1) {
          PasswordForgetAuthActivity.start(getHostContext());
        } else {
          // With no real card, the card binding screen opens after 400 ms instead of the
          // forgot-password flow. Nothing opens if the toolbar is already null.
          if (toolbar != null)
            toolbar.postDelayed(
                new Runnable() {
                  @Override
                  public void run() {
                    addFragmentNormalAnimation(BindBankCardZhongJinFragment.newInstance(true));
                  }
                },
                400);
        }
        break;
      case R.id.btn:
        doConfirmAction();
        break;
    }
  }

  @SuppressLint("SetTextI18n")
  private void setViewData() {
    // Money is shown with Java's double formatting, e.g. 100 becomes "￥100.0元".
    tvMoney.setText("￥" + mMoney + "元");
    switch (mCheckVerifyCodeType) {
      case TYPE_RECHARGE:
        tvDes.setText("充值");
        break;
      case TYPE_PAY_FROM_ORDER:
        tvDes.setText("支付");
        break;
      case TYPE_OIL_TYPE:
        tvDes.setText("油卡充值");
        break;
      default:
        tvDes.setText("支付/充值");
        break;
    }
  }

  private void doConfirmAction() {
    // Stops on the first missing input; checkEditCompleted has already shown its toast.
    if (!checkEditCompleted()) {
      return;
    }
    switch (mCheckVerifyCodeType) {
      case TYPE_RECHARGE:
        RechargeGetCodeRequestBody body = new RechargeGetCodeRequestBody();
        // The phone number and binding serial come from the presenter's selected card. The
        // presenter sets that card to the first card on load, and the picker can change it.
        body.setAmount(mMoney + "")
            .setPassword(etPayPassword.getText().toString().trim())
            .setTel(getPresenter().getSelectModel().getPhoneNumber())
            .setTxSNBinding(getPresenter().getSelectModel().getTxSnBinding());
        addFragmentNormalAnimation(CheckVerifyCodeFragment.newInstanceFromRecharge(body));
        break;
      case TYPE_PAY_FROM_ORDER:
        PayFromOrderGetCodeRequestBody body2 = new PayFromOrderGetCodeRequestBody();
        // Same fields as the recharge body, plus the order id.
        body2
            .setAmount(mMoney + "")
            .setOrderId(mOrderId)
            .setPassword(etPayPassword.getText().toString().trim())
            .setTel(getPresenter().getSelectModel().getPhoneNumber())
            .setTxSNBinding(getPresenter().getSelectModel().getTxSnBinding());
        addFragmentNormalAnimation(CheckVerifyCodeFragment.newInstanceFromOrderPay(body2));
        break;
      case TYPE_OIL_TYPE:
        // The oil request is built inside the delayed runnable, so the password and selected card
        // are read 400 ms after the tap, not at tap time.
        if (toolbar != null)
          toolbar.postDelayed(
              new Runnable() {
                @Override
                public void run() {
                  PayFromOilOrderGetCodeRequestBody bookOtherPayModel =
                      new PayFromOilOrderGetCodeRequestBody();
                  bookOtherPayModel.setAmount(mMoney + "");
                  bookOtherPayModel.setOrderId(mOrderId);
                  // Oil payment also carries the logged-in user id and an app type.
                  bookOtherPayModel.setUserId(LoginUserHelper.getUserId());
                  bookOtherPayModel.setPassword(etPayPassword.getText().toString().trim());
                  bookOtherPayModel.setTel(
                      getPresenter().getSelectModel().getPhoneNumber());
                  bookOtherPayModel.setTxSNBinding(getPresenter().getSelectModel().getTxSnBinding());
                  // Integer.valueOf throws NumberFormatException if the mall permission string is
                  // not a decimal integer.
                  bookOtherPayModel.setAppType(Integer.valueOf(LoginUserHelper.getMallPermission()));
                  addFragmentNormalAnimation(
                      CheckVerifyCodeFragment.newInstanceFromOilOrderPay(bookOtherPayModel));
                }
              },
              400);
        break;
      // Any other type leaves the screen as it is.
      default:
        break;
    }
  }

  /**
   * With isDelay true, the load is posted 300 ms later on the toolbar and does nothing if the
   * toolbar is null. With false, it loads at once, as the retry action uses.
   */
  private void getBindBankCardList(boolean isDelay) {
    if (isDelay) {
      if (toolbar != null)
        toolbar.postDelayed(
            new Runnable() {
              @Override
              public void run() {
                // The presenter is checked when the runnable runs, not when it is posted.
                if (getPresenter() != null) getPresenter().getData();
              }
            },
            300);
    } else {
      if (getPresenter() != null) getPresenter().getData();
    }
  }

  /**
   * Checks run in order: no bank label, then the no-card placeholder label, then an empty
   * password. The first failure shows its toast and returns false.
   */
  private boolean checkEditCompleted() {
    if (("" + tvPayBank.getText()).length() == 0) {
      showToast("请选择付款银行");
    } else if ("请先添加银行卡".equals(tvPayBank.getText() + "")) {
      showToast("请先添加银行卡");
    } else if (("" + etPayPassword.getText()).length() == 0) {
      showToast("请输入支付密码（钱包密码）");
    } else {
      return true;
    }
    return false;
  }

  private void showBankListDialog() {
    if (getPresenter() == null) return;
    // The picker lists the presenter's cards, including the new-card entry appended last.
    PickerViewUtil.showPickerView(
        getHostActivity(),
        new OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // The last index is the appended new-card entry. With two real cards the list has
            // three entries, so index 2 starts the add-card flow and index 0 or 1 selects a card.
            if (options1 != getPresenter().getBindBankCardList().size() - 1) {
              BindBankCardModel.CpcnBankMessageBean cpcnBankMessageBean =
                  getPresenter().getBindBankCardList().get(options1);
              getPresenter().setSelectModel(cpcnBankMessageBean);
              // The label is the bank name followed by the value of getAccountNumberLast4Number.
              setSelectBankCardText(
                  cpcnBankMessageBean.getBankName()
                      + cpcnBankMessageBean.getAccountNumberLast4Number());
            } else {
              selectAddNewBankCardAction();
            }
          }
        },
        "请选择银行卡",
        getPresenter().getBindBankCardList());
  }

  @Override
  public void getBindBankCardListResult(
      boolean ok, List<BindBankCardModel.CpcnBankMessageBean> t, Object anyObject) {
    // On success the presenter labels a card itself when it selects one. Only a list holding just
    // the new-card entry needs the placeholder label here.
    if (ok) {
      if (t.size() <= 1) {
        setSelectBankCardText("请先添加银行卡");
      }
    } else {
      // On failure a retry dialog opens. Action index 1 reloads without delay, and any other index
      // finishes the host activity.
      DialogUtil.showDialogRedTextTitle(
          getHostActivity(),
          "获取数据失败，是否重试？",
          "重试",
          false,
          false,
          new QMUIDialogAction.ActionListener() {

            @Override
            public void onClick(QMUIDialog dialog, int index) {
              if (index == 1) {
                getBindBankCardList(false);
              } else {
                getHostActivity().finish();
              }
            }
          });
    }
  }

  @Override
  public void setSelectBankCardText(String text) {
    // Empty text and a released view are both ignored, so the current label stays as it is.
    if (tvPayBank != null && !StringUtil.isEmpty(text)) {
      tvPayBank.setText(text);
    }
  }

  /**
   * Opens the password check from the bottom. After the user enters the password, the card binding
   * screen opens 400 ms later with that password.
   */
  public void selectAddNewBankCardAction() {
    CheckPasswordFragment checkPasswordFragment = CheckPasswordFragment.newInstance(1);
    checkPasswordFragment.setOnDismissListener(
        new CheckPasswordFragment.DismissListener() {
          @Override
          public void onDismiss(String inputPassword) {
            if (toolbar != null)
              toolbar.postDelayed(
                  new Runnable() {
                    @Override
                    public void run() {
                      addFragmentNormalAnimation(
                          BindBankCardZhongJinFragment.newInstance(inputPassword));
                    }
                  },
                  400);
          }

          @Override
          public void onForget() {
            // Uses the same real-card size check as the forgot_password button; with no real card
            // bound, the tap does nothing.
            if (getPresenter().getBindBankCardList() != null
                && getPresenter().getBindBankCardList().size() > 1)
              PasswordForgetAuthActivity.start(getHostContext());
          }
        });
    addFragmentBottomAnimation(checkPasswordFragment);
  }

  /** 支付成功后销毁 Fragment */
  @Receive("third_party_payment_payment_order_succeed")
  public void orderPaymentSuccess() {
    // Called through the binding made in initView when the named Apollo event is posted; it only
    // pops this fragment.
    backFragment();
  }

  @Override
  protected int setLayoutResId() {
    return R.layout.fragment_wallet_sure_to_pay;
  }
}
