/*
 * Plain data for one order: the goods name, the count, and the total price and pay state as text,
 * read by the orders list.
 */
package cn.torroria.tbmall.library.bean;

/** One of the user's mall orders; payState "1" is paid. */
public class MallOrder {
    private String goodsName;
    private int number;
    private String totalPrice;
    private String payState;

    public String getGoodsName() {
        return goodsName;
    }

    public int getNumber() {
        return number;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getPayState() {
        return payState;
    }
}
