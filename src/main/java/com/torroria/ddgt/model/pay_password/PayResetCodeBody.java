/*
 * Request body with bank card number, phone and user id. It implements Parcelable, so it can be
 * put into an Intent or Bundle and rebuilt in another component through CREATOR.
 */
package com.torroria.ddgt.model.pay_password;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResetCodeBody implements Parcelable {
    private String bankNo;
    private String tel;
    private String userId;

    public PayResetCodeBody() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: bankNo, tel, then userId.
     * Adding a field or reordering one here without doing the same there would shift the values.
     */
    protected PayResetCodeBody(Parcel in) {
        bankNo = in.readString();
        tel = in.readString();
        userId = in.readString();
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    /**
     * The only getter; bankNo and userId can be set but not read back through this class.
     */
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds only Strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankNo);
        dest.writeString(tel);
        dest.writeString(userId);
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<PayResetCodeBody> CREATOR = new Creator<PayResetCodeBody>() {
        @Override
        public PayResetCodeBody createFromParcel(Parcel in) {
            return new PayResetCodeBody(in);
        }

        @Override
        public PayResetCodeBody[] newArray(int size) {
            return new PayResetCodeBody[size];
        }
    };
}
