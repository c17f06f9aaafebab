/*
 * Parcelable request for an order-payment verification code. It carries the user id, binding
 * serial, password, amount, phone number and order id. Setters return this so a body can be built
 * in one chained expression. The presenter later reads the order id from this body to pair the
 * payment confirmation with the same order.
 */
package com.torroria.ddgt.module.pay.verify_code;

import android.os.Parcel;
import android.os.Parcelable;

public class PayFromOrderGetCodeRequestBody implements Parcelable {
    private String userId;
    private String txSNBinding;
    private String password;
    private String amount;
    private String tel;
    /**
     * Besides being sent with the code request, this value is read back when the payment is
     * confirmed.
     */
    private String orderId;

    public PayFromOrderGetCodeRequestBody() {
    }

    public String getUserId() {
        return userId;
    }

    public PayFromOrderGetCodeRequestBody setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public PayFromOrderGetCodeRequestBody setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public PayFromOrderGetCodeRequestBody setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public PayFromOrderGetCodeRequestBody setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getTel() {
        return tel;
    }

    public PayFromOrderGetCodeRequestBody setTel(String tel) {
        this.tel = tel;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayFromOrderGetCodeRequestBody setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor below.
     */
    public static final Creator<PayFromOrderGetCodeRequestBody> CREATOR = new Creator<PayFromOrderGetCodeRequestBody>() {
        @Override
        public PayFromOrderGetCodeRequestBody createFromParcel(Parcel in) {
            return new PayFromOrderGetCodeRequestBody(in);
        }

        @Override
        public PayFromOrderGetCodeRequestBody[] newArray(int size) {
            return new PayFromOrderGetCodeRequestBody[size];
        }
    };

    /**
     * Six strings are read in the same order writeToParcel writes them. Adding a field means
     * adding it at the same position on both sides.
     */
    protected PayFromOrderGetCodeRequestBody(Parcel in) {
        userId = in.readString();
        txSNBinding = in.readString();
        password = in.readString();
        amount = in.readString();
        tel = in.readString();
        orderId = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeString(txSNBinding);
        parcel.writeString(password);
        parcel.writeString(amount);
        parcel.writeString(tel);
        parcel.writeString(orderId);
    }
}
