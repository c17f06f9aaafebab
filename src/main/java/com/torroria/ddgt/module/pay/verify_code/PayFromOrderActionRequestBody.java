/*
 * Parcelable request for confirming an order payment. It carries the typed SMS code together with
 * the order id and the payment number from the get-code step, and its setters return this so the
 * presenter can chain them.
 */
package com.torroria.ddgt.module.pay.verify_code;

import android.os.Parcel;
import android.os.Parcelable;

public class PayFromOrderActionRequestBody implements Parcelable {
    private String userId;
    private String SMSValidationCode;
    private String orderId;
    private String paymentNo;
    /**
     * Has no accessor here and is only carried through the parcel.
     */
    private String totalFee;

    public PayFromOrderActionRequestBody() {
    }

    public String getUserId() {
        return userId;
    }

    public PayFromOrderActionRequestBody setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getSMSValidationCode() {
        return SMSValidationCode;
    }

    public PayFromOrderActionRequestBody setSMSValidationCode(String SMSValidationCode) {
        this.SMSValidationCode = SMSValidationCode;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayFromOrderActionRequestBody setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public PayFromOrderActionRequestBody setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
        return this;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor below.
     */
    public static final Creator<PayFromOrderActionRequestBody> CREATOR = new Creator<PayFromOrderActionRequestBody>() {
        @Override
        public PayFromOrderActionRequestBody createFromParcel(Parcel in) {
            return new PayFromOrderActionRequestBody(in);
        }

        @Override
        public PayFromOrderActionRequestBody[] newArray(int size) {
            return new PayFromOrderActionRequestBody[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side alone
     * shifts every later string into the wrong field.
     */
    protected PayFromOrderActionRequestBody(Parcel in) {
        userId = in.readString();
        SMSValidationCode = in.readString();
        orderId = in.readString();
        paymentNo = in.readString();
        totalFee = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeString(SMSValidationCode);
        parcel.writeString(orderId);
        parcel.writeString(paymentNo);
        parcel.writeString(totalFee);
    }
}
