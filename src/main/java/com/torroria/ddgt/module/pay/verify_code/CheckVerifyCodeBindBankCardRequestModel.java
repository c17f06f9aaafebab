/*
 * Carries the bank-card details needed for a card-binding verification code and passes them
 * between screens as an Android Parcelable. Fields are filled through setters, most of which
 * return the instance so calls can be chained. writeToParcel and the Parcel constructor copy the
 * nine strings out and back in one fixed order. The user ID getter falls back to the logged-in
 * user's ID when none was set.
 */
package com.torroria.ddgt.module.pay.verify_code;

import android.os.Parcel;
import android.os.Parcelable;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.lorvelin.util.StringUtil;

public class CheckVerifyCodeBindBankCardRequestModel implements Parcelable {

    /**
     * 用户或货主ID
     */
    private String userId;
    /**
     * 开户名
     */
    private String accountName;
    /**
     * 银行卡号
     */
    private String accountNumber;
    /**
     * 银行代号
     */
    private String bankId;
    /**
     * 开户行
     */
    private String bankName;
    /**
     * 开户人身份证
     */
    private String identificationNumber;
    /**
     * 预留手机
     */
    private String phoneNumber;
    /**
     * 卡类型
     */
    private String cardType = "10";
    /**
     * 证件类型
     */
    private String identificationType = "0";

    /**
     * Used when a request is built through setters; cardType and identificationType keep their
     * field defaults until a setter replaces them.
     */
    public CheckVerifyCodeBindBankCardRequestModel() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field in one method but not the other shifts every later value into the wrong
     * field. The values read here replace the cardType and identificationType defaults.
     */
    protected CheckVerifyCodeBindBankCardRequestModel(Parcel in) {
        userId = in.readString();
        accountName = in.readString();
        accountNumber = in.readString();
        bankId = in.readString();
        bankName = in.readString();
        identificationNumber = in.readString();
        phoneNumber = in.readString();
        cardType = in.readString();
        identificationType = in.readString();
    }

    /**
     * Returns the stored ID, or the current login's ID from LoginUserHelper when
     * StringUtil.isEmpty judges the stored one empty, for example when it was never set. The
     * fallback is looked up on each call and never written back into the field.
     */
    public String getUserId() {
        if (StringUtil.isEmpty(userId)) {
            return LoginUserHelper.getUserId();
        }
        return userId;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be placed in a setter chain.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * Returns this so that setters can be chained.
     */
    public CheckVerifyCodeBindBankCardRequestModel setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public CheckVerifyCodeBindBankCardRequestModel setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        return this;
    }

    public String getBankId() {
        return bankId;
    }

    public CheckVerifyCodeBindBankCardRequestModel setBankId(String bankId) {
        this.bankId = bankId;
        return this;
    }

    public String getBankName() {
        return bankName;
    }

    public CheckVerifyCodeBindBankCardRequestModel setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public CheckVerifyCodeBindBankCardRequestModel setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
        return this;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public CheckVerifyCodeBindBankCardRequestModel setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getCardType() {
        return cardType;
    }

    public CheckVerifyCodeBindBankCardRequestModel setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    public CheckVerifyCodeBindBankCardRequestModel setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
        return this;
    }

    /**
     * Zero means the parceled content holds no file descriptors; only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw userId field rather than getUserId(), so an unset ID stays unset across
     * parceling and the login fallback is applied only when the receiver reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(accountName);
        dest.writeString(accountNumber);
        dest.writeString(bankId);
        dest.writeString(bankName);
        dest.writeString(identificationNumber);
        dest.writeString(phoneNumber);
        dest.writeString(cardType);
        dest.writeString(identificationType);
    }

    /**
     * The Parcelable contract needs this. Bundle.getParcelable in CheckVerifyCodeFragment goes
     * through it to rebuild the model via the Parcel constructor whenever the arguments bundle has
     * been parceled.
     */
    public static final Creator<CheckVerifyCodeBindBankCardRequestModel> CREATOR = new Creator<CheckVerifyCodeBindBankCardRequestModel>() {
        @Override
        public CheckVerifyCodeBindBankCardRequestModel createFromParcel(Parcel in) {
            return new CheckVerifyCodeBindBankCardRequestModel(in);
        }

        @Override
        public CheckVerifyCodeBindBankCardRequestModel[] newArray(int size) {
            // Gives an array of nulls of the requested size, for reading arrays of this type from
            // a Parcel.
            return new CheckVerifyCodeBindBankCardRequestModel[size];
        }
    };
}
