package com.torroria.ddgt.module.pay.sour_to_pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.torroria.ddgt.util.MatcherUtil;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bank cards: bankListVo for withdrawal and payment, cpcnBankMessage bound through CPCN
 * (state 1 is success).
 */
public class BindBankCardModel {
    private int state;
    private String message;
    private List<BankDataBean> bankListVo;
    private List<CpcnBankMessageBean> cpcnBankMessage;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<BankDataBean> getBankListVo() {
        return bankListVo;
    }

    public List<CpcnBankMessageBean> getCpcnBankMessage() {
        return cpcnBankMessage;
    }

    private static String last4(String number) {
        if (number == null) {
            return "";
        }
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    public static class BankDataBean implements Parcelable, Serializable, IPickerViewData {
        private String accountNumber;
        private String bankName;
        private int cardType;
        private String bankCardId;

        public BankDataBean() {
        }

        protected BankDataBean(Parcel in) {
            accountNumber = in.readString();
            bankName = in.readString();
            cardType = in.readInt();
            bankCardId = in.readString();
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public int getCardType() {
            return cardType;
        }

        public String getBankCardId() {
            return bankCardId;
        }

        public String getAccountNumberLast4Number() {
            return "(" + last4(accountNumber) + ")";
        }

        public String getAccountNumberLastNumber4() {
            return "**** **** **** " + last4(accountNumber);
        }

        public String getMatcherAccountNumber4() {
            return MatcherUtil.insteadUntilLast4Position(accountNumber);
        }

        /**
         * cardType 2 is a credit card, anything else a debit card.
         */
        public String getCardTypeStr() {
            return cardType == 2 ? "信用卡" : "储蓄卡";
        }

        @Override
        public String getPickerViewText() {
            return bankName + getAccountNumberLast4Number();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accountNumber);
            dest.writeString(bankName);
            dest.writeInt(cardType);
            dest.writeString(bankCardId);
        }

        public static final Creator<BankDataBean> CREATOR = new Creator<BankDataBean>() {
            @Override
            public BankDataBean createFromParcel(Parcel in) {
                return new BankDataBean(in);
            }

            @Override
            public BankDataBean[] newArray(int size) {
                return new BankDataBean[size];
            }
        };
    }

    public static class CpcnBankMessageBean implements Parcelable, IPickerViewData {
        private String accountNumber;
        private String bankName;
        private String phoneNumber;
        private String txSnBinding;

        public CpcnBankMessageBean() {
        }

        protected CpcnBankMessageBean(Parcel in) {
            accountNumber = in.readString();
            bankName = in.readString();
            phoneNumber = in.readString();
            txSnBinding = in.readString();
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getTxSnBinding() {
            return txSnBinding;
        }

        public String getAccountNumberLast4Number() {
            return "(" + last4(accountNumber) + ")";
        }

        @Override
        public String getPickerViewText() {
            return bankName + getAccountNumberLast4Number();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accountNumber);
            dest.writeString(bankName);
            dest.writeString(phoneNumber);
            dest.writeString(txSnBinding);
        }

        public static final Creator<CpcnBankMessageBean> CREATOR = new Creator<CpcnBankMessageBean>() {
            @Override
            public CpcnBankMessageBean createFromParcel(Parcel in) {
                return new CpcnBankMessageBean(in);
            }

            @Override
            public CpcnBankMessageBean[] newArray(int size) {
                return new CpcnBankMessageBean[size];
            }
        };
    }
}
