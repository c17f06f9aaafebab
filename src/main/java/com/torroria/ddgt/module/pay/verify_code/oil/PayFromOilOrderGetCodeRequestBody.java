package com.torroria.ddgt.module.pay.verify_code.oil;

import android.os.Parcel;
import android.os.Parcelable;

public class PayFromOilOrderGetCodeRequestBody implements Parcelable {
    private String amount;
    private String orderId;
    private String userId;
    private String password;
    private String tel;
    private String txSNBinding;
    private int appType;

    public PayFromOilOrderGetCodeRequestBody() {
    }

    protected PayFromOilOrderGetCodeRequestBody(Parcel in) {
        amount = in.readString();
        orderId = in.readString();
        userId = in.readString();
        password = in.readString();
        tel = in.readString();
        txSNBinding = in.readString();
        appType = in.readInt();
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(orderId);
        dest.writeString(userId);
        dest.writeString(password);
        dest.writeString(tel);
        dest.writeString(txSNBinding);
        dest.writeInt(appType);
    }

    public static final Creator<PayFromOilOrderGetCodeRequestBody> CREATOR = new Creator<PayFromOilOrderGetCodeRequestBody>() {
        @Override
        public PayFromOilOrderGetCodeRequestBody createFromParcel(Parcel in) {
            return new PayFromOilOrderGetCodeRequestBody(in);
        }

        @Override
        public PayFromOilOrderGetCodeRequestBody[] newArray(int size) {
            return new PayFromOilOrderGetCodeRequestBody[size];
        }
    };
}
