/*
 * Holds one product's detail as the mall API returns it, together with that answer's state and
 * message, and can be passed between Android components as a Parcelable. MallService hands it over
 * without checking state, so a reader checks getState() before trusting the goods fields. The
 * Parcel constructor reads the nine fields in the same order writeToParcel writes them, and
 * CREATOR rebuilds objects through that constructor.
 */
package cn.torroria.mall.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductDetailWrapperResult implements Parcelable {
    /**
     * The answer's state and message are parcelled along with the goods fields, so a rebuilt copy
     * still carries the outcome.
     */
    private int state;
    private String message;
    private String shopId;
    private String goodsId;
    private String goodsName;
    private String price;
    private String picture;
    private String shopName;
    private String shopImAccount;

    public ProductDetailWrapperResult() {
    }

    /**
     * Field order here must match writeToParcel. Any of the eight strings may be null, and
     * writeString and readString carry null through.
     */
    protected ProductDetailWrapperResult(Parcel in) {
        state = in.readInt();
        message = in.readString();
        shopId = in.readString();
        goodsId = in.readString();
        goodsName = in.readString();
        price = in.readString();
        picture = in.readString();
        shopName = in.readString();
        shopImAccount = in.readString();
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

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getPicture() {
        return picture;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopImAccount() {
        return shopImAccount;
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
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeString(price);
        dest.writeString(picture);
        dest.writeString(shopName);
        dest.writeString(shopImAccount);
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
