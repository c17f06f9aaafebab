/*
 * Carries a payment request between Android components as a Parcelable: the amount, order id, a
 * free-text pay type, goods description, two enum pay types, which pay ways may be offered, and
 * whether and how a cost is shown. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR calls that constructor, so the two lists must change
 * together. Setters return this, so a caller can build a request in one expression before
 * parcelling it.
 */
package cn.torroria.constants.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the pay center is asked to pay: the amount, the order, and which pay ways it may offer.
 */
public class PayModel implements Parcelable {

    /**
     * The amount is a double written with writeDouble, so it crosses a Parcel unchanged.
     */
    private double money;
    private String orderId;
    private String payTypeStr;
    private String goodsDescription;
    private PayType payType;
    private PayTypeForYLGJ payTypeForYLGJ;
    private boolean supportPocketMoneyPay;
    private boolean supportBankCardPay;
    private boolean supportWeChatPay;
    private boolean supportAliPay;
    private boolean showCost;
    private int costCurrentCount;
    private int costBiggerCount;

    public PayModel() {
    }

    /**
     * Fields are read back in write order; a field read out of place would silently take another
     * field's bytes.
     */
    protected PayModel(Parcel in) {
        money = in.readDouble();
        orderId = in.readString();
        payTypeStr = in.readString();
        goodsDescription = in.readString();
        // Each enum travels as its ordinal, with -1 for null. A null payType writes -1 and reads
        // back as null, while YLGJ_FBZ_PAY_FREIGHT writes 0 and reads back as values()[0], so both
        // ends must see the same constant order.
        int t = in.readInt();
        payType = t < 0 ? null : PayType.values()[t];
        t = in.readInt();
        payTypeForYLGJ = t < 0 ? null : PayTypeForYLGJ.values()[t];
        // Each boolean travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        supportPocketMoneyPay = in.readByte() != 0;
        supportBankCardPay = in.readByte() != 0;
        supportWeChatPay = in.readByte() != 0;
        supportAliPay = in.readByte() != 0;
        showCost = in.readByte() != 0;
        costCurrentCount = in.readInt();
        costBiggerCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(money);
        dest.writeString(orderId);
        dest.writeString(payTypeStr);
        dest.writeString(goodsDescription);
        // ordinal() is called only when the enum is set; null is encoded as -1 so the reader can
        // tell it apart from the first constant.
        dest.writeInt(payType == null ? -1 : payType.ordinal());
        dest.writeInt(payTypeForYLGJ == null ? -1 : payTypeForYLGJ.ordinal());
        dest.writeByte((byte) (supportPocketMoneyPay ? 1 : 0));
        dest.writeByte((byte) (supportBankCardPay ? 1 : 0));
        dest.writeByte((byte) (supportWeChatPay ? 1 : 0));
        dest.writeByte((byte) (supportAliPay ? 1 : 0));
        dest.writeByte((byte) (showCost ? 1 : 0));
        dest.writeInt(costCurrentCount);
        dest.writeInt(costBiggerCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayModel> CREATOR = new Creator<PayModel>() {
        @Override
        public PayModel createFromParcel(Parcel in) {
            return new PayModel(in);
        }

        @Override
        public PayModel[] newArray(int size) {
            return new PayModel[size];
        }
    };

    public double getMoney() {
        return money;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * PayModel().setMoney(12.5).setOrderId(id).
     */
    public PayModel setMoney(double money) {
        this.money = money;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayModel setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public PayModel setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
        return this;
    }

    public PayType getPayType() {
        return payType;
    }

    public PayModel setPayType(PayType payType) {
        this.payType = payType;
        return this;
    }

    public PayTypeForYLGJ getPayTypeForYLGJ() {
        return payTypeForYLGJ;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public boolean isSupportPocketMoneyPay() {
        return supportPocketMoneyPay;
    }

    public PayModel setSupportPocketMoneyPay(boolean supportPocketMoneyPay) {
        this.supportPocketMoneyPay = supportPocketMoneyPay;
        return this;
    }

    public boolean isSupportBankCardPay() {
        return supportBankCardPay;
    }

    public PayModel setSupportBankCardPay(boolean supportBankCardPay) {
        this.supportBankCardPay = supportBankCardPay;
        return this;
    }

    public boolean isSupportWeChatPay() {
        return supportWeChatPay;
    }

    public boolean isSupportAliPay() {
        return supportAliPay;
    }

    public boolean isShowCost() {
        return showCost;
    }

    public int getCostCurrentCount() {
        return costCurrentCount;
    }

    public int getCostBiggerCount() {
        return costBiggerCount;
    }
}
