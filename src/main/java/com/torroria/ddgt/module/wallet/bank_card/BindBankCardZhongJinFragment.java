/*
 * Collects the details needed to bind a bank card. The user picks a bank from a picker and enters
 * a card number, holder name and reserved phone, while the field for the logged-in user's ID card
 * shows a masked form of that number. On submit the form is checked locally, the presenter
 * verifies the card, and a successful result opens CheckVerifyCodeFragment with a request model
 * built from the form. The wallet password comes from the arguments, survives recreation through
 * saved state, and any BankCardEvent closes this fragment.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.RegexUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.BankCardEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.pay.verify_code.CheckVerifyCodeBindBankCardRequestModel;
import com.torroria.ddgt.module.pay.verify_code.CheckVerifyCodeFragment;
import com.torroria.ddgt.util.PickerViewUtil;
import com.torroria.ddgt.util.TorroriaStringUtlis;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.CustomEditText;

import java.util.List;

public class BindBankCardZhongJinFragment extends BaseFragment<BindBankCardZhongJinContract.P> implements BindBankCardZhongJinContract.V{

    /**
     * This factory leaves IS_FORGET_PWD unset. initView therefore reads it as false and takes the
     * password from PASSWORD.
     */
    public static BindBankCardZhongJinFragment newInstance(String password){
        BindBankCardZhongJinFragment fragment = new BindBankCardZhongJinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PASSWORD",password);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With true the password becomes an empty string. With false, PASSWORD is absent, so
     * mWalletPassword ends up null.
     */
    public static BindBankCardZhongJinFragment newInstance(boolean isForgetPwd) {
        BindBankCardZhongJinFragment fragment = new BindBankCardZhongJinFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FORGET_PWD", isForgetPwd);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean isForgetPwd;

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    @BindView(R.id.bank_name)
    TextView tvBankName;

    @BindView(R.id.et_bank_card_number)
    CustomEditText etBankCardNumber;

    @BindView(R.id.et_name)
    CustomEditText etName;

    @BindView(R.id.et_phone)
    CustomEditText etPhone;

    @BindView(R.id.et_id_card)
    CustomEditText etIdCard;

    /**
     * Saved under PASSWORD in onSaveInstanceState and restored in onActivityCreated.
     */
    private String mWalletPassword;
    /**
     * Holds the full ID number from LoginUserHelper. The field shows only a masked form, but this
     * unmasked value goes into the verify-code request.
     */
    private String idCard;



    @Override
    protected void initToolbar(View rootView) {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
        toolbar.setTitle("绑定银行卡");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_wallet_bank_card_add_zhong_jin_new;
    }

    @Override
    protected void initView(View rootView) {
        if(getArguments()!=null){
            isForgetPwd = getArguments().getBoolean("IS_FORGET_PWD",false);
            if(!isForgetPwd) {
                mWalletPassword = getArguments().getString("PASSWORD");
            }else {
                mWalletPassword = "";
            }
        }
        // Set before any click handler can reach getPresenter().
        setPresenter(new BindBankCardZhongJinPresenter(this));

        idCard = LoginUserHelper.getIDCard();
        // Without a stored ID card the request model could not be filled, so the fragment closes
        // straight away.
        if (!StringUtil.isEmpty(idCard)) {
            etIdCard.setText(TorroriaStringUtlis.idMask(idCard, 4, 4));
        } else {
            backFragment();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a non-empty saved password replaces the current value, so an empty or missing one
        // keeps the value read from the arguments.
        if (savedInstanceState != null) {
            if (!StringUtil.isEmpty(savedInstanceState.getString("PASSWORD"))) {
                mWalletPassword = savedInstanceState.getString("PASSWORD");
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PASSWORD",mWalletPassword);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Any BankCardEvent closes this form, whatever screen posted it.
        if(event instanceof BankCardEvent){
            backFragment();
        }
    }

    @OnClick({R.id.btn, R.id.select_bank_parent})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // checkEditCompleted shows its own toast for the first problem it finds, so the
                // click simply stops here.
                if (!checkEditCompleted()) {
                    return;
                }
                if (getPresenter() != null) {
                    // The loading dialog is shown before the request, so it covers the whole
                    // verification call.
                    showLoadingDialog("加载中");
                    getPresenter().verificationBankCard(etName.getText().toString().trim(), etPhone.getText().toString().trim(),
                            etBankCardNumber.getText().toString().trim());
                }
                break;
            case R.id.select_bank_parent:
                getAllBankData();
                break;
            default:
                break;
        }
    }

    private void getAllBankData() {
        if (getPresenter() != null) {
            getPresenter().getAllBankData();
        }
    }

    @Override
    public void showBankListDialog(List<BindBankCardZhongJinModel.CpcnBankListBean> list) {
        // With no presenter there is nowhere to store the selection, so no picker is shown.
        if (getPresenter() == null) return;
        PickerViewUtil.showPickerView(getHostActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list passed to the picker, so the picked row maps
                // directly to its bean.
                BindBankCardZhongJinModel.CpcnBankListBean model = list.get(options1);
                getPresenter().setSelectBankModel(model);
                setSelectBankText(model.getBankName());
            }
        }, "请选择银行", list);
    }

    @Override
    public void verificationBankCardResult(boolean suc) {
        // Only success acts, and false leaves the form untouched. The model takes the bank name
        // from the label text but the bank id from the presenter's selected bean, then opens
        // CheckVerifyCodeFragment with isForgetPwd forwarded.
        if(suc){
            CheckVerifyCodeBindBankCardRequestModel model = new CheckVerifyCodeBindBankCardRequestModel();
            model.setBankName(tvBankName.getText().toString().trim())
                    .setAccountNumber(etBankCardNumber.getText().toString().trim())
                    .setAccountName(etName.getText().toString().trim())
                    .setBankId(getPresenter().getSelectBankModel().getBankId())
                    .setIdentificationNumber(idCard)
                    .setPhoneNumber(etPhone.getText().toString().trim());
            addFragmentNormalAnimation(CheckVerifyCodeFragment.newInstanceFromBindBankCard(model, isForgetPwd));
        }
    }

    private void setSelectBankText(String bankName) {
        // A null or empty name keeps the previous label.
        if (tvBankName != null && !StringUtil.isEmpty(bankName)) {
            tvBankName.setText(bankName);
        }
    }

    private boolean checkEditCompleted() {
        // The checks run in a fixed order and stop at the first failure: bank, card number, holder
        // name, phone present, then phone matched by RegexUtils.isMobileExact on trimmed text. The
        // presence checks use the untrimmed text, while the values sent later are trimmed.
        if (("" + tvBankName.getText()).length() == 0) {
            showToast("请选择银行");
            return false;
        } else if (("" + etBankCardNumber.getText()).length() == 0) {
            showToast("请输入银行卡卡号");
            return false;
        } else if (("" + etName.getText()).length() == 0) {
            showToast("请输入持卡人姓名");
            return false;
        } else if (("" + etPhone.getText()).length() == 0) {
            showToast("请输入银行预留手机号码");
            return false;
        } else if (!RegexUtils.isMobileExact(etPhone.getText().toString().trim())) {
            showToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

}
