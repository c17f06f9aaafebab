package cn.torroria.mall.library.bean;

/** A placed mall order: its number and the amount to pay. */
public class SubmitOrderData {
    private String orderNo;
    private String totalPrice;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
