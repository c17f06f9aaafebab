/*
 * Bank list reply for card binding. Each bank entry shows its name in an options picker through
 * getPickerViewText.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * The banks a card can be bound at (state 0 is success).
 */
public class BindBankCardZhongJinModel {
    private int state;
    private String message;
    private List<CpcnBankListBean> cpcnBankList;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<CpcnBankListBean> getCpcnBankList() {
        return cpcnBankList;
    }

    public static class CpcnBankListBean implements IPickerViewData {
        private String bankName;
        private String bankId;

        public String getBankName() {
            return bankName;
        }

        public String getBankId() {
            return bankId;
        }

        /**
         * The picker shows only bankName; the bank's id stays on the same entry, where it can be
         * read after a pick.
         */
        @Override
        public String getPickerViewText() {
            return bankName;
        }
    }
}
