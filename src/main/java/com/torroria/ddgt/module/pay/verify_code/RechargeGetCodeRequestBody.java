/*
 * Parcelable request for a recharge verification code, passed to getVerifyCodeForRecharge. It
 * holds the same fields as the order-payment code request except the order id, and its setters
 * return this for chaining.
 */
package com.torroria.ddgt.module.pay.verify_code;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeGetCodeRequestBody implements Parcelable {
    private String userId;
    private String txSNBinding;
    private String password;
    private String amount;
    private String tel;

    public RechargeGetCodeRequestBody() {
    }

    public String getUserId() {
        return userId;
    }

    public RechargeGetCodeRequestBody setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public RechargeGetCodeRequestBody setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public RechargeGetCodeRequestBody setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public RechargeGetCodeRequestBody setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getTel() {
        return tel;
    }

    public RechargeGetCodeRequestBody setTel(String tel) {
        this.tel = tel;
        return this;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor below.
     */
    public static final Creator<RechargeGetCodeRequestBody> CREATOR = new Creator<RechargeGetCodeRequestBody>() {
        @Override
        public RechargeGetCodeRequestBody createFromParcel(Parcel in) {
            return new RechargeGetCodeRequestBody(in);
        }

        @Override
        public RechargeGetCodeRequestBody[] newArray(int size) {
            return new RechargeGetCodeRequestBody[size];
        }
    };

    /**
     * Five strings are read in the order writeToParcel writes them. A mismatch on either side
     * would put values into the wrong fields.
     */
    protected RechargeGetCodeRequestBody(Parcel in) {
        userId = in.readString();
        txSNBinding = in.readString();
        password = in.readString();
        amount = in.readString();
        tel = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeString(txSNBinding);
        parcel.writeString(password);
        parcel.writeString(amount);
        parcel.writeString(tel);
    }
}
