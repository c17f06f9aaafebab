package cn.torroria.mall.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductDetailWrapperResult implements Parcelable {
    private int state;
    private String message;
    private String shopId;

    public ProductDetailWrapperResult() {
    }

    protected ProductDetailWrapperResult(Parcel in) {
        state = in.readInt();
        message = in.readString();
        shopId = in.readString();
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getShopId() {
        return shopId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeString(message);
        dest.writeString(shopId);
    }

    public static final Creator<ProductDetailWrapperResult> CREATOR = new Creator<ProductDetailWrapperResult>() {
        @Override
        public ProductDetailWrapperResult createFromParcel(Parcel in) {
            return new ProductDetailWrapperResult(in);
        }

        @Override
        public ProductDetailWrapperResult[] newArray(int size) {
            return new ProductDetailWrapperResult[size];
        }
    };
}
