/*
 * Builds the pay-way rows for the picker dialog from the base presenter's pay-password state,
 * wallet balance and bound bank cards. getData resets the add-card flag and then delegates to the
 * base class. getPayWayRate runs the base step and then createData, which rebuilds mData from
 * scratch and hands it to the view through getPayWayRateResult.
 */
package com.torroria.ddgt.pay.way;

import android.util.Log;

import cn.torroria.constants.pay.PayWay;

import com.lorvelin.util.CheckUtil;
import com.scx.base.util.NumberUtil;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.pay.base.PayBasePImpl;
import com.torroria.ddgt.pay.util.BankUtils;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PayCenterPayWayPresenter extends PayBasePImpl<PayCenterPayWayContract.V> implements PayCenterPayWayContract.P {
    private List<PayCenterWayAdapter.Bean> mData = new ArrayList<>();
    /**
     * Records that createData already added the add-card row in the no-cards branch, so the later
     * check does not add a second one.
     */
    private boolean hasAddNewBankCardPayTag;

    public PayCenterPayWayPresenter(PayCenterPayWayContract.V v) {
        super(v);
    }

    @Override
    public void getData() {
        // Reset on each load, since createData never clears it; a flag left from an earlier load
        // with no cards would otherwise suppress the add-card row.
        hasAddNewBankCardPayTag = false;
        super.getData();
    }

    @Override
    public void getPayWayRate() {
        super.getPayWayRate();
        createData();
    }

    /**
     * With a pay password, enough pocket money and bound cards, the order is pocket money
     * (selected), each card, then an ineffective add-card row. With too little pocket money and
     * bound cards, the first card is selected, then the other cards, an ineffective add-card row
     * and an ineffective pocket-money row. With no cards, the add-card row is effective only when
     * pocket money is insufficient.
     */
    private void createData() {
        mData.clear();
        if (checkHasPayPassword()) {
            if (getV().isSupportPocketMoneyPay() && hasBalanceAndBiggerThanGoodsMoney()) {
                addPocketMoney(true, true, !CheckUtil.checkListIsEmpty(getBankList()));
            }
            if (getV().isSupportBankCardPay()) {
                if (!CheckUtil.checkListIsEmpty(getBankList())) {
                    for (int i = 0; i < getBankList().size(); i++) {
                        BindBankCardModel.BankDataBean bankData = getBankList().get(i);
                        PayCenterWayAdapter.Bean item = new PayCenterWayAdapter.Bean();
                        item.setPayWay(PayWay.BANK_CARD_PAY);
                        // The name is the bank name followed by the last four characters of the
                        // account number, e.g. an account 6222021234 gives the suffix 1234; an
                        // account number shorter than four characters makes substring throw.
                        item.setPayWayName(bankData.getBankName() + bankData.getAccountNumber().substring(
                                bankData.getAccountNumber().length() - 4, bankData.getAccountNumber().length()));
                        item.setImgResId(BankUtils.getBankIconResId(bankData.getBankName()));
                        item.setServiceCharge(0.00D);
                        item.setBankModel(bankData);
                        // The first card is preselected and recommended only when usable pocket
                        // money cannot cover the amount.
                        if (!(getV().isSupportPocketMoneyPay() && hasBalanceAndBiggerThanGoodsMoney()) && i == 0) {
                            item.setSelected(true);
                            item.setShowRecommend(true);
                        } else {
                            item.setSelected(false);
                            item.setShowRecommend(false);
                        }
                        mData.add(item);
                    }
                } else {
                    hasAddNewBankCardPayTag = true;
                    mData.add(createAddNewBankCardPayItem(!hasBalanceAndBiggerThanGoodsMoney()));
                }
            }
        }
        // Without a pay password, or when cards are bound, the add-card row is appended here as
        // ineffective, so tapping it only shows a toast.
        if (getV().isSupportBankCardPay() && !hasAddNewBankCardPayTag) {
            mData.add(createAddNewBankCardPayItem(false));
        }
        // Insufficient pocket money is still listed, last and ineffective, so its balance is
        // visible but it cannot be picked.
        if (getV().isSupportPocketMoneyPay() && checkHasPayPassword() && !hasBalanceAndBiggerThanGoodsMoney()) {
            addPocketMoney(false, false, false);
        }
        Log.e("支付方式", "---------------2222222--" + mData.size());
        getV().getPayWayRateResult(true, mData, null);
    }

    private void addPocketMoney(boolean isEffective, boolean isSelected, boolean showRecommend) {
        PayCenterWayAdapter.Bean item = new PayCenterWayAdapter.Bean();
        item.setPayWay(PayWay.POCKET_MONEY_PAY);
        item.setImgResId(R.mipmap.pay_ic_pocket_money);
        item.setEffective(isEffective);
        item.setPayWayName("零钱（剩余￥" + NumberUtil.roundByRoundingMode(getWalletData().getAmount(), 2, RoundingMode.HALF_DOWN) + "）");
        // onItemSelect shows this text only for an ineffective row, with a prompt to choose
        // another method appended.
        item.setEffectiveNotMessage(isEffective ? "0" : "零钱不足");
        item.setServiceCharge(0.00D);
        item.setSelected(isSelected);
        item.setShowRecommend(showRecommend);
        mData.add(item);
    }

    private PayCenterWayAdapter.Bean createAddNewBankCardPayItem(boolean isEffective) {
        return new PayCenterWayAdapter.Bean(R.mipmap.pay_ic_add_black, "添加新卡支付", null, false, isEffective, 0.00D);
    }

}
